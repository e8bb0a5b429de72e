/*
 * Empty injector interface that the component is cast to.
 */
package com.valtero.ui.settings.account;

public interface BsAccount_GeneratedInjector {
}
