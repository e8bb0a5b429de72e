/*
 * Lists the states a subscription screen moves through, from loading products to the outcome of a
 * purchase. Only SubError carries data, an ErrorType that tells which step failed.
 */
package com.valtero.domain

import androidx.annotation.StringRes
import com.valtero.R

sealed class UISubscriptionState {
    data object ProductsNotLoaded : UISubscriptionState()
    data object LoadingProducts : UISubscriptionState()
    data object ReadyToPurchase : UISubscriptionState()
    data object Purchasing : UISubscriptionState()
    data object SubscribedSuccess : UISubscriptionState()
    data object UserCancelled : UISubscriptionState()
    data class SubError(val errorType: ErrorType) : UISubscriptionState()

    /**
     * Each error pairs a title string resource with a message string resource, so the screen can
     * show both from the single enum value.
     */
    enum class ErrorType(@StringRes val titleResId: Int, @StringRes val userMessageResId: Int) {
        LoadProduct(R.string.error_load_product_title, R.string.error_load_product_message),
        PurchaseProduct(R.string.error_purchase_product_title, R.string.error_purchase_product_message),
    }
}
