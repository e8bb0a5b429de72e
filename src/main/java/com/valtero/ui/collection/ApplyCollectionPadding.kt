/*
 * Gives the collection, history and wish-list lists the same padding: the caller's bottom padding
 * when the page shows FABs, and 16 dp converted to pixels otherwise.
 */
package com.valtero.ui.collection

import com.valtero.extensions.setPadding
import com.valtero.extensions.toPx

internal suspend fun CollectionFragment.applyCollectionPadding(isPageWithFABs: Boolean, commonBottomPadding: Int) {
        if (isPageWithFABs) {
            binding.rvCollections.setPadding(commonBottomPadding)
            binding.rvHistory.setPadding(commonBottomPadding)
            binding.rvWishList.setPadding(commonBottomPadding)
        } else {
            binding.rvCollections.setPadding(16.toPx)
            binding.rvHistory.setPadding(16.toPx)
            binding.rvWishList.setPadding(16.toPx)
        }
    }
