/*
 * Has no methods; Hilt_BsOpenAccess only casts its fragment component to it.
 */
package com.valtero.ui.home.openAccess;

public interface BsOpenAccess_GeneratedInjector {
}
