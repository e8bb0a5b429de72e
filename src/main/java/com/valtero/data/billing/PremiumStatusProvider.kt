/*
 * Tracks whether the user has premium access from RevenueCat customer info and exposes that
 * status, plus a countdown in milliseconds, as state flows. defineInitialPremiumStatus gives a
 * one-off answer at startup, and onReceived keeps isPremiumMSF current afterwards.
 */
package com.valtero.data.billing

import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PremiumStatusProvider : UpdatedCustomerInfoListener {

	private val _initialPremiumStatusDefined = MutableStateFlow(false)
	val initialPremiumStatusDefined = _initialPremiumStatusDefined.asStateFlow()

	val isPremiumMSF = MutableStateFlow(false)

	/**
	 * Same mutable object as isPremiumMSF, not a read-only view.
	 */
	val isPremiumSF = isPremiumMSF

	/**
	 * Cold flow: each collector follows isPremiumSF and receives the negated value. It never
	 * completes on its own, because collecting a StateFlow never ends.
	 */
	val isFreeFlow = object : Flow<Boolean> {
		override suspend fun collect(collector: FlowCollector<Boolean>) {
			isPremiumSF.collect {
				collector.emit(!it)
			}
		}
	}

	// 30 minutes
	val timeMsMSF = MutableStateFlow(1800000L)

	val timeMsSF = timeMsMSF.asStateFlow()


	fun defineInitialPremiumStatus(onDefinedIsPremium: (Boolean) -> Unit) {
		// Errors count as not premium. In both paths the callback runs before
		// initialPremiumStatusDefined becomes true, and isPremiumMSF is left unchanged.
		Purchases.sharedInstance.getCustomerInfoWith(
			fetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED,
			onError = {
				it.message
				val isPremium = false
				onDefinedIsPremium(isPremium)
				_initialPremiumStatusDefined.value = true
			},
			onSuccess = {
				it.toString()
				val isPremium = it.entitlements.active.isNotEmpty()
				onDefinedIsPremium(isPremium)
				_initialPremiumStatusDefined.value = true
			}
		)
	}

	fun isFree(): Boolean = !isPremium()

	fun isPremium(): Boolean = isPremiumMSF.value

	override fun onReceived(customerInfo: CustomerInfo) {
		customerInfo.toString()
		// Premium means at least one active entitlement, whichever one it is.
		val isPremium = customerInfo.entitlements.active.isNotEmpty()
		this@PremiumStatusProvider.isPremiumMSF.value = isPremium
	}

	var timer: PremiumCountDownTimer? = null

	/**
	 * A new countdown from the given milliseconds; the one held before is cancelled so only one
	 * timer writes timeMsMSF.
	 */
	fun getCountDownTimer(millisInFuture: Long): PremiumCountDownTimer {
		timer?.cancel()
		return PremiumCountDownTimer(millisInFuture, this)
	}

}
