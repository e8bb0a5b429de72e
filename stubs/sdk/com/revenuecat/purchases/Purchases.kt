// Stand-in for RevenueCat's Purchases SDK: billing can't be had here (no store, no RevenueCat
// account, and the SDK refuses to start without install-time permissions the host doesn't grant).
// Only the members the app calls. It answers as a store with nothing bought: no entitlements, and
// a purchase fails. Only a test's own call (the *ForTest members) may offer products or make the
// user paid.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

enum class CacheFetchPolicy { CACHE_ONLY, FETCH_CURRENT, NOT_STALE_CACHED_OR_CURRENT, CACHED_OR_FETCHED }

class PurchasesConfiguration(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class PurchasesError(val message: String) {
    override fun toString() = "PurchasesError(message=$message)"
}

class EntitlementInfos(val active: Map<String, String>)

class CustomerInfo(val entitlements: EntitlementInfos) {
    override fun toString() = "CustomerInfo(active=${entitlements.active.keys})"
}

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class PricingPhase(val price: Price)

class SubscriptionOption(val pricingPhases: List<PricingPhase>)

class StoreProduct(val price: Price, val defaultOption: SubscriptionOption?)

class Package(val identifier: String, val offering: String, val product: StoreProduct)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class StoreTransaction(val signature: String?, val originalJson: Any?)

class PurchaseParams(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    private var activeEntitlements = emptyMap<String, String>()

    private var offerings: Offerings? = null

    fun collectDeviceIdentifiers() = Unit

    fun setAppsflyerID(appsflyerID: String?) = Unit

    fun setFBAnonymousID(fbAnonymousID: String?) = Unit

    fun setFirebaseAppInstanceID(firebaseAppInstanceID: String?) = Unit

    internal fun customerInfo() = CustomerInfo(EntitlementInfos(activeEntitlements))

    internal fun currentOfferings() = offerings

    /** Test-only: the store offers these products. */
    fun setOfferingsForTest(offerings: Offerings?) {
        this.offerings = offerings
    }

    /** Test-only: the user holds these entitlements; the listener hears of it as from the store. */
    fun setActiveEntitlementsForTest(vararg entitlements: String) {
        activeEntitlements = entitlements.associateWith { it }
        updatedCustomerInfoListener?.onReceived(customerInfo())
    }

    companion object {
        var logLevel: LogLevel = LogLevel.INFO

        private var instance: Purchases? = null

        val sharedInstance: Purchases
            get() = checkNotNull(instance) { "Purchases.configure has not been called" }

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}

/**
 * Answers at once on the calling thread; the SDK answers later, on the main thread.
 */
fun Purchases.getCustomerInfoWith(
    fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED,
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo) -> Unit,
) = onSuccess(customerInfo())

/**
 * Also answers synchronously, unlike the SDK.
 */
fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (Offerings) -> Unit,
) {
    val offerings = currentOfferings()
    if (offerings == null) onError(PurchasesError("The store has no products")) else onSuccess(offerings)
}

// Nothing can be bought: the store refuses, and the user did not cancel.
fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
) = onError(PurchasesError("The store is not available"), false)

fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo) -> Unit,
) = onSuccess(customerInfo())
