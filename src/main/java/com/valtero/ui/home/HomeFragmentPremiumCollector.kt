/*
 * Sets the premium button's icon and visibility from the free status and the purchase flag.
 */
package com.valtero.ui.home

import androidx.core.view.isGone
import com.valtero.R

internal fun HomeFragment.applyPremiumBanner(isPurchased: Boolean) {
    val icon = if (premiumStatusProvider.isFree() && !isPurchased) R.drawable.ic_premium else R.drawable.ic_search_close
    binding.ibClosePremium.setBackgroundResource(icon)
    // Hidden only for non-free users without a purchase.
    binding.ibClosePremium.isGone = !premiumStatusProvider.isFree() && !isPurchased
}
