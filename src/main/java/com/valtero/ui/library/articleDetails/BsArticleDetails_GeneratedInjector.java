/*
 * Empty type the bottom-sheet component is cast to when attaching.
 */
package com.valtero.ui.library.articleDetails;

public interface BsArticleDetails_GeneratedInjector {
}
