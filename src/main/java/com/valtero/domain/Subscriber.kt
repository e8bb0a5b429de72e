/*
 * Wraps the shared RevenueCat Purchases instance to load two offerings, buy or restore
 * subscriptions, and publish the results as StateFlows for the UI. loadOfferings must run first,
 * because it fills the two cached packages and the price flows that purchase reads. When the
 * chosen package is still null, purchase reports a LoadProduct error without contacting the store.
 * Every successful purchase or restore passes its CustomerInfo through onCustomerInfoUpdated,
 * which sets both the premium flag on the provider and the UI state, and each outcome is also
 * logged to analytics.
 */
package com.valtero.domain

import androidx.fragment.app.FragmentActivity
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.local.ShPreferences
import com.valtero.data.metric.AnalyticsManager
import com.valtero.utils.PurchaseType
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class Subscriber(
    private val allAnalyticsLogger: AnalyticsManager,
    private val premiumStatusProvider: PremiumStatusProvider,
    private val shPreferences: ShPreferences,
) {

    /**
     * Cached packages set by loadOfferings; they stay null until offerings arrive or when the
     * matching offering is absent.
     */
    private var subPackage3DayTrial: Package? = null
    private var subPackageWeek: Package? = null

    /**
     * The trial price starts null, while the two first-week prices start with fixed fallback
     * strings that loadOfferings overwrites once the product is found.
     */
    private val _priceWeeklyOffer3DaysTrial = MutableStateFlow<String?>(null)
    val priceWeeklyOffer3DaysTrial: StateFlow<String?> = _priceWeeklyOffer3DaysTrial.asStateFlow()
    private val _priceWeeklyOfferFirstWeek = MutableStateFlow<String?>("$8,99")
    val priceWeeklyOfferFirstWeek: StateFlow<String?> = _priceWeeklyOfferFirstWeek.asStateFlow()
    private val _priceOfferFirstWeek = MutableStateFlow<String?>("$0,99")
    val priceOfferFirstWeek: StateFlow<String?> = _priceOfferFirstWeek.asStateFlow()

    /**
     * Starts at ProductsNotLoaded, passes through LoadingProducts, ReadyToPurchase and Purchasing,
     * and ends at SubscribedSuccess, UserCancelled or SubError.
     */
    private val _uiSubscriptionState = MutableStateFlow<UISubscriptionState>(UISubscriptionState.ProductsNotLoaded)
    val uiSubscriptionState: StateFlow<UISubscriptionState> = _uiSubscriptionState.asStateFlow()

    private fun onCustomerInfoUpdated(customerInfo: CustomerInfo) {
        // Any active entitlement counts as premium, with no check of its identifier, and this
        // single boolean drives both the provider flag and the UI state.
        val isPremium = customerInfo.entitlements.active.isNotEmpty()
        premiumStatusProvider.isPremiumMSF.value = isPremium
        _uiSubscriptionState.value = if (isPremium) {
            UISubscriptionState.SubscribedSuccess
        } else {
            UISubscriptionState.ReadyToPurchase
        }
    }

    fun loadOfferings() {
        try {
            _uiSubscriptionState.value = UISubscriptionState.LoadingProducts
            // The first lambda receives errors and the second receives offerings, and both run
            // later, so the surrounding try/catch only sees exceptions thrown synchronously while
            // starting the request.
            Purchases.sharedInstance.getOfferingsWith({
                it.toString().logD()
                _uiSubscriptionState.value = UISubscriptionState.SubError(UISubscriptionState.ErrorType.LoadProduct)
            }, { offerings ->
                "Get Presentation Screen Offerings by : ${offerings.all.keys}".logD()
                // Matches the offering key and then a package whose offering id equals the same
                // key. The plain let also runs on null, so a missing offering resets the cached
                // package to null but leaves the previous price in place.
                offerings["offer_3_days_trial"]?.availablePackages?.firstOrNull { it.offering == "offer_3_days_trial" }.let { fetchingOffer ->
                    subPackage3DayTrial = fetchingOffer
                    fetchingOffer?.product?.let {
                        "Get availablePackages(): price.formatted = ${it.price.formatted}".logD()
                        _priceWeeklyOffer3DaysTrial.value = it.price.formatted
                    }
                }
                offerings["offer_first_week_0_99"]?.availablePackages?.firstOrNull { it.offering == "offer_first_week_0_99" }.let { fetchingOffer ->
                    subPackageWeek = fetchingOffer
                    fetchingOffer?.product?.let {
                        "Get availablePackages(): price.formatted = ${it.price.formatted}".logD()
                        _priceWeeklyOfferFirstWeek.value = it.price.formatted
                        // The first-week price comes from the first pricing phase of the default
                        // subscription option, and it falls back to the literal when there is no
                        // option or phase.
                        _priceOfferFirstWeek.value = it.defaultOption?.pricingPhases?.getOrNull(0)?.price?.formatted ?: "$0,99"
                    }
                }
                // Set even when neither offering was found; purchase then handles the null
                // package.
                _uiSubscriptionState.value = UISubscriptionState.ReadyToPurchase
            })
        } catch (e: Exception) {
            e.stackTraceToString().logE()
            _uiSubscriptionState.value = UISubscriptionState.SubError(UISubscriptionState.ErrorType.LoadProduct)
        }
    }

    fun onRestoreClick() {
        "onRestoreClick".logD()
        // Restore shares the Purchasing state with purchase, so the UI shows a single busy state.
        _uiSubscriptionState.value = UISubscriptionState.Purchasing
        Purchases.sharedInstance.restorePurchasesWith({ error ->
            "Restore Error: ${error}".logE()
            allAnalyticsLogger.log("restoreFailed")
            // Restore failures reuse the PurchaseProduct error type.
            _uiSubscriptionState.value = UISubscriptionState.SubError(UISubscriptionState.ErrorType.PurchaseProduct)
        }, { customerInfo ->
            "Restored purchases: $customerInfo".logD()
            allAnalyticsLogger.log("restoreDone")
            onCustomerInfoUpdated(customerInfo)
        })
    }

    fun purchase(activity: FragmentActivity, purchaseType: PurchaseType) {
        "Start Purchase".logD()
        _uiSubscriptionState.value = UISubscriptionState.Purchasing
        // Only TRIAL_2 buys the 3-day trial package; TRIAL, TRIAL_3 and SPECIAL all buy the
        // first-week package.
        val selectedPackage = when (purchaseType) {
            PurchaseType.TRIAL_2 -> subPackage3DayTrial
            PurchaseType.TRIAL_3 -> subPackageWeek
            PurchaseType.TRIAL -> subPackageWeek
            PurchaseType.SPECIAL -> subPackageWeek
        }
        if (selectedPackage != null) {

            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(activity, selectedPackage).build(),
                onError =  { error, userCancelled ->
                    "Purchase Error: ${error}".logE()
                    allAnalyticsLogger.log(if (userCancelled) "click_cancel_subscribe" else "subscription_failed")
                    _uiSubscriptionState.value = if (userCancelled) {
                        // A cancellation gets its own state and analytics event instead of
                        // SubError.
                        UISubscriptionState.UserCancelled
                    } else {
                        UISubscriptionState.SubError(UISubscriptionState.ErrorType.PurchaseProduct)
                    }
                },
                onSuccess = { storeTransaction, customerInfo ->
                    "Purchase success: ${storeTransaction}".logD()
                    allAnalyticsLogger.log(
                        when (purchaseType) {
                            // Only TRIAL_2 splits its event on shPreferences.isOrganic(); TRIAL
                            // and SPECIAL both fall to the special event.
                            PurchaseType.TRIAL_2 -> if (shPreferences.isOrganic()) "subscription_done" else "subscription_done_NOT_ORGANIC"
                            PurchaseType.TRIAL_3 -> "subscription_done_inapp"
                            else -> "subscription_done_special"
                        }
                    )

                    storeTransaction?.signature?.let { signature ->
                        val originalJson = storeTransaction.originalJson.toString()
                        val priceAmountMicros = selectedPackage.product.price.amountMicros
                        val currency = selectedPackage.product.price.currencyCode
                    }

                    onCustomerInfoUpdated(customerInfo)
                }
            )

        } else {
            "Purchase CANCELED, Package isn't ready!!!".logE()
            // Logged as a failed subscription even though the store was never contacted.
            allAnalyticsLogger.log("subscription_failed")
            _uiSubscriptionState.value = UISubscriptionState.SubError(UISubscriptionState.ErrorType.LoadProduct)
        }
    }
}
