/*
 * Hilt ViewModel that turns repository and premium-status streams into screen state and starts
 * background side effects. Banner visibility and login status are StateFlows started eagerly in
 * viewModelScope, so they hold a value from construction on. The init block starts four collectors
 * on the IO dispatcher: login triggers an FCM token check, sync state drives the loading flag,
 * premium status clears reminders, and profile collection size schedules one-day interval
 * reminders for free users. The host calls onStart on returning to the foreground to request a
 * back-to-app open ad, and calls addReminders to schedule or clear reminders by plan.
 */
package com.valtero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valtero.data.ad.appOpen.AppOpenAdRepository
import com.valtero.data.ad.appOpen.BackToAppAdToggler
import com.valtero.data.ad.appOpen.deferred.DeferredAppOpenSpot
import com.valtero.data.ad.inter.InterAdRepository
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.local.ShPreferences
import com.valtero.data.metric.AnalyticsManager
import com.valtero.data.model.Reminder
import com.valtero.data.model.SyncState
import com.valtero.data.repository.DataRepository
import com.valtero.data.repository.ReminderRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.OffsetDateTime
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MainVM @Inject constructor(
    val dataRepository: DataRepository,
    val backToAppAdToggler: BackToAppAdToggler,
    appOpenAdPlayer: AppOpenAdRepository,
    val interAdRepository: InterAdRepository,
    val premiumStatusProvider: PremiumStatusProvider,
    val analyticsManager: AnalyticsManager,
    val appOpenAdRepository: AppOpenAdRepository,
    val shPreferences: ShPreferences,
    val reminderRepository: ReminderRepository,
) : ViewModel() {

    val initialPremiumStatusDefined = premiumStatusProvider.initialPremiumStatusDefined

    val displayingOpenAd = appOpenAdPlayer.displayingOpenAd

    /**
     * Written by the sync-state collector in init; loadingStateSF is its read-only view.
     */
    val loadingStateMSF = MutableStateFlow(false)
    val loadingStateSF = loadingStateMSF.asStateFlow()

    /**
     * Both flags are set from outside this class and feed bannerAdVisibility.
     */
    val navViewVisibilityMSF = MutableStateFlow(false)
    val isHintVisibleMSF = MutableStateFlow(false)

    var articleCloseCount = 0
    var detectorEnterCount = 0
    var recognitionEnterCount = 0

    var wasNotificationPermissionRequested = false

    /**
     * True only when the user is free, the nav view is visible and no hint is showing; combine
     * emits nothing until all three sources have emitted, so the value stays false until then.
     */
    val bannerAdVisibility = combine(
        premiumStatusProvider.isFreeFlow,
        navViewVisibilityMSF,
        isHintVisibleMSF,
    ) { isFree, navViewVisible, isHintVisible ->
        isFree && navViewVisible && !isHintVisible
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Starts from whether a user token is stored, so readers have a login state before
     * isLoggedInEvent emits.
     */
    val isLoggedInSF = dataRepository.isLoggedInEvent.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        shPreferences.getUserToken() != null
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels a running checkFCMToken if the login state changes again.
            isLoggedInSF.collectLatest { isLoggedIn ->
                if (isLoggedIn) dataRepository.checkFCMToken()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            dataRepository.syncStateSF.collectLatest {
                // True while a sync is in progress. Leaving InProgress clears the flag only after
                // 500 ms, and collectLatest cancels that delay if a new state arrives: a switch
                // back to InProgress 200 ms later keeps the flag true with no flicker.
                val contentIsVisible = it == SyncState.InProgress
                if (!contentIsVisible) delay(500)
                loadingStateMSF.value = contentIsVisible
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Becoming premium removes every scheduled reminder.
            premiumStatusProvider.isPremiumSF.collectLatest { isPremium ->
                if (isPremium) reminderRepository.removeAll()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            dataRepository.profileSF.filterNotNull()
                .collectLatest {
                    // The size is saved on every profile emission, before the reminder checks.
                    shPreferences.setCollectionSize(it.collectionSize)
                    // The size ranges do not overlap, so at most one block runs per emission: size
                    // 15 hits this one, 25 the next, 31 or more the last, and 10 or less none.
                    // Each block also needs a free user and an unset shown flag.
                    if (it.collectionSize in 11..20 && premiumStatusProvider.isFree() &&
                        !shPreferences.getIsReminderLevel1DayAfterProfessionalPreferenceShown()
                    ) {
                        // Scheduled to fire one day from now, using the repository's days value.
                        reminderRepository.addIntervalReminder(
                            Reminder(
                                7,
                                "REMINDER_TYPE_LEVEL_1_DAY_AFTER_PROFESSIONAL",
                                R.drawable.ic_diamond,
                                reminderRepository.days,
                                OffsetDateTime.now().plusDays(1)
                            ), 1, 1
                        )
                    }
                    if (it.collectionSize in 21..30 && premiumStatusProvider.isFree() &&
                        !shPreferences.getIsReminderLevel1DayAfterExpertPreferenceShown()
                    ) {
                        reminderRepository.addIntervalReminder(
                            Reminder(
                                8,
                                "REMINDER_TYPE_LEVEL_1_DAY_AFTER_EXPERT",
                                R.drawable.ic_diamond,
                                reminderRepository.days,
                                OffsetDateTime.now().plusDays(1)
                            ), 1, 2
                        )
                    }
                    if (it.collectionSize > 30 && premiumStatusProvider.isFree() &&
                        !shPreferences.getIsReminderLevel1DayAfterGuruPreferenceShown()
                    ) {
                        reminderRepository.addIntervalReminder(
                            Reminder(
                                9,
                                "REMINDER_TYPE_LEVEL_1_DAY_AFTER_GURU",
                                R.drawable.ic_diamond,
                                reminderRepository.days,
                                OffsetDateTime.now().plusDays(1)
                            ), 1, 0
                        )
                    }
                }
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher: free users get reminders scheduled, everyone else
     * has them cleared.
     */
    fun addReminders() {
        viewModelScope.launch {
            if (premiumStatusProvider.isFree()) {
                reminderRepository.addReminders()
            } else reminderRepository.removeAll()
        }
    }

    fun log(eventName: String) {
        analyticsManager.log(eventName)
    }

    /**
     * Stops the premium provider's timer, if one exists, when this ViewModel is destroyed.
     */
    override fun onCleared() {
        premiumStatusProvider.timer?.cancel()
    }

    fun onStart() {
        // Acts only after the user left the app, and resets that flag first so a repeated onStart
        // does nothing.
        if (backToAppAdToggler.isUserLeftApp) {
            backToAppAdToggler.isUserLeftApp = false
            if (backToAppAdToggler.isBackToAppAdTurnedOn && backToAppAdToggler.premiumStatusProvider.isFree()) {
                appOpenAdRepository.showWhenAvailable(DeferredAppOpenSpot.BackToApp)
            }
            // Turning the toggle back on means a single switch-off skips only one return to the
            // app.
            backToAppAdToggler.isBackToAppAdTurnedOn = true
        }
    }
}
