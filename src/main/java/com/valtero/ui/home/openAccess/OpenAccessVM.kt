/*
 * Unlocks access through a rewarded ad. showRewarded shows the loaded ad, and the callback it
 * passes sets the reward flag. If no ad is loaded, it emits an error event and asks the loader to
 * load another.
 */
package com.valtero.ui.home.openAccess

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.valtero.data.ad.rewInter.RewInterAdLoader
import com.valtero.domain.Subscriber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class OpenAccessVM(
    private val rewInterAdLoader: RewInterAdLoader,
    val subscriber: Subscriber
) : ViewModel() {
    val uiSubscriptionState = subscriber.uiSubscriptionState

    val rewardedAd = rewInterAdLoader.rewInter

    val _isAccessRewarded = MutableStateFlow(false)
    val isAccessRewarded = _isAccessRewarded.asStateFlow()

    /**
     * An unbuffered channel, so trySend drops the event when no collector is waiting, and each
     * event reaches one collector only.
     */
    private val _rewardErrorVisible = Channel<Unit>()
    val rewardErrorVisible = _rewardErrorVisible.receiveAsFlow()

    fun showRewarded(activity: FragmentActivity) {
        val ad = rewardedAd.value
        if (ad != null) {
            // The flag only goes from false to true here; nothing in this class resets it.
            ad.show(activity) { _isAccessRewarded.value = true }
        } else {
            // No ad ready: report the error and start loading a new one
            _rewardErrorVisible.trySend(Unit)
            rewInterAdLoader.load(activity)
        }
    }
}
