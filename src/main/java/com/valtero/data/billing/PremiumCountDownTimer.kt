/*
 * Counts down from millisInFuture and writes the remaining milliseconds into the provider's
 * timeMsMSF about once a second, then writes 0 at the end.
 */
package com.valtero.data.billing

import android.os.CountDownTimer

class PremiumCountDownTimer(
	millisInFuture: Long,
	private val premiumStatusProvider: PremiumStatusProvider
) : CountDownTimer(
	millisInFuture,
	1000 - 2,
) {

	override fun onTick(millisUntilFinished: Long) {
		premiumStatusProvider.timeMsMSF.value = millisUntilFinished
	}

	override fun onFinish() {
		premiumStatusProvider.timeMsMSF.value = 0L
	}
}
