package com.valtero

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.valtero.data.ad.AdInitializer
import com.valtero.data.ad.appOpen.deferred.DeferredAppOpenSpot
import com.valtero.data.local.ShPreferences
import com.valtero.data.model.SyncState
import com.valtero.databinding.ActivityMainBinding
import com.valtero.extensions.navigateSafe
import com.valtero.utils.addSystemWindowInsetToMargin
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned in onCreate before anything else touches it; onPause, onResume, onDestroy and every
     * collector reach binding.adView or other views through it, so they rely on onCreate having
     * run first.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Both view models are scoped to this activity and outlive configuration changes, so flags
     * kept in them, such as wasNotificationPermissionRequested, survive a rotation.
     */
    val viewModel by viewModels<MainVM>()
    val activityVM by viewModels<ActivityVM>()

    @Inject
    lateinit var shPreferences: ShPreferences

    @Inject
    lateinit var adInitializer: AdInitializer

    /**
     * Stays null until requestConsentInformation runs; while it is null, canRequestAds and
     * isPrivacyOptionsRequired are both false.
     */
    var consentInformation: ConsentInformation? = null
    /**
     * Holds at most one pending action. showAppOpenAd and onStart each overwrite it, so if onStart
     * runs after showAppOpenAd while ads are blocked, the pending app-open action is replaced by
     * the onStart one. Each of them sets it back to null once it can act at once.
     */
    var onAdInitializedFun: (() -> Unit)? = null

    val windowInsetsController by lazy {
        WindowInsetsControllerCompat(window, window.decorView)
    }

    val notificationManagerCompat by lazy {
        NotificationManagerCompat.from(this)
    }

    /**
     * Used both to look up and to create the notification channel in
     * onNotificationsPermissionGranted, so the two always agree.
     */
    val channelId by lazy {
        getString(R.string.fcm_notification_channel_id)
    }

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    val askNotificationsPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        NotificationsPermissionCallback(this)
    )

    val askMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MultiplePermissionsCallback(this)
        )

    /**
     * Built on first access. If the first loading value is false, dismiss builds the dialog
     * without ever showing it.
     */
    val loadingDialog by lazy {
        AlertDialog
            .Builder(this, R.style.LoadingDialogTheme)
            .setView(R.layout.dialog_loading)
            .create()
    }

    /**
     * Set in onCreate before handleIntent and the no-internet collector run, both of which
     * navigate through it.
     */
    lateinit var navController: NavHostController

    fun log(eventName: String) = viewModel.log(eventName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The app draws edge to edge, so insets must be applied by hand, as done for navView
        // below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A premium user requests consent at once. Otherwise the request waits until
        // initialPremiumStatusDefined emits true, via subscribeForInitialPremiumStatusDefined.
        viewModel.premiumStatusProvider.defineInitialPremiumStatus(
            { isPremiumUser ->
                if (isPremiumUser) {
                    requestConsentInformation()
                } else {
                    subscribeForInitialPremiumStatusDefined()
                }
            }
        )

        binding.navView.addSystemWindowInsetToMargin(
            bottom = true
        )

        // The middle item is covered by the recognition button.
        binding.navView.menu.getItem(2).isEnabled = false
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController as NavHostController

        binding.navView.setupWithNavController(navController)

        // This replaces the item-selected listener that setupWithNavController installed, so
        // BottomNavItemSelectedCallback alone decides what a tab tap does. The call must stay
        // after setupWithNavController.
        binding.navView.setOnItemSelectedListener(BottomNavItemSelectedCallback(this))

        navController
            .addOnDestinationChangedListener(DestinationChangedCallback(this))

        binding.ibRecognition.setOnClickListener(RecognitionClickCallback(this))

        binding.vBgHint.setOnClickListener(HintBgClickCallback(this))

        binding.tvHint.setOnClickListener(HintTextClickCallback(this))

        // Each collector runs only while the activity is at least STARTED. It is cancelled in
        // onStop and started again on the next onStart, so the views are not updated while the
        // activity is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingStateSF.collect { observeLoadingState(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.displayingOpenAd.collect { observeDisplayingOpenAd(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bannerAdVisibility.collect { observeBannerAdVisibility(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                activityVM.isOnlineSF.collect { observeOnlineStatus(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored; every emission opens the no-internet dialog once.
                activityVM.showNoInternetError.collect { observeNoInternetError() }
            }
        }

        // The launch intent is handled once the navController exists, because handleIntent
        // navigates through it; a recreated activity has handled it already.
        if (savedInstanceState == null) handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() returning the newest intent.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun observeLoadingState(isLoading: Boolean) {
        if (isLoading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun observeDisplayingOpenAd(isDisplaying: Boolean) {
        // Each change of the open-ad state is logged as one of two events.
        log(if (isDisplaying) "ad_open_show" else "ad_open_hide")
    }

    private fun observeBannerAdVisibility(isVisible: Boolean) {
        // The banner is requested whenever it may show; its listener reports whether one loaded.
        updateAdVisibility(isVisible)
        with(binding) {
            adView.visibility = if (isVisible) View.VISIBLE else View.GONE
            // The anchor view is hidden together with the banner, so the space kept for it
            // collapses when no ad may show.
            vAdAnchor.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun observeOnlineStatus(isOnline: Boolean) {
        // The recognition button can only be tapped while the device is reported online.
        binding.ibRecognition.isEnabled = isOnline
    }

    private fun observeNoInternetError() {
        navController.navigateSafe(
            MobileNavigationDirections.actionGlobalNoInternetAlertDialogFragment()
        )
    }

    /**
     * Launched at most once from onCreate, in lifecycleScope. Every true value collected triggers
     * a consent request, and collection stops on onStop and restarts on onStart.
     */
    private fun subscribeForInitialPremiumStatusDefined() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.initialPremiumStatusDefined.collect { isInitialPremiumStatusDefined ->
                    if (isInitialPremiumStatusDefined) {
                        requestConsentInformation()
                    }
                }
            }
        }
    }

    /**
     * Requests a consent information update from the User Messaging Platform.
     */
    private fun requestConsentInformation() {
        val consentRequestParams = ConsentRequestParameters.Builder().build()
        // The object is stored so that canRequestAds and isPrivacyOptionsRequired can read its
        // current state afterwards.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        // The outcome arrives asynchronously through the two callbacks; until then canRequestAds
        // reports what the stored consent state allows.
        consentInformation?.requestConsentInfoUpdate(
            this,
            consentRequestParams,
            ConsentInfoUpdateSuccessCallback(this),
            ConsentInfoUpdateFailureCallback()
        )
    }

    /**
     * Preloads the interstitial and rewarded interstitial ads if ads may be requested.
     */
    fun cacheInterAd() {
        // Loading is skipped entirely rather than deferred when consent does not yet allow
        // requests.
        if (!canRequestAds) return

        // The interstitial goes through the repository with the activity, while the rewarded
        // interstitial loader gets the application context.
        viewModel.interAdRepository.load(this)
        adInitializer.rewInterAdLoader.load(applicationContext)
    }

    /**
     * Shows the app start open ad to free users, or defers it until ads may be requested.
     */
    fun showAppOpenAd() {
        if (!canRequestAds) {
            // The stored action checks isFree again when it runs. A user who became premium in the
            // meantime therefore gets no ad.
            onAdInitializedFun = {
                if (viewModel.premiumStatusProvider.isFree()) {
                    viewModel
                        .appOpenAdRepository
                        .showWhenAvailable(DeferredAppOpenSpot.AppStart)
                }
            }
            return
        }

        if (viewModel.premiumStatusProvider.isFree()) {
            viewModel
                .appOpenAdRepository
                .showWhenAvailable(DeferredAppOpenSpot.AppStart)
        }

        // Clears any earlier pending action, because the ad request has just been handled
        // directly.
        onAdInitializedFun = null
    }

    /**
     * Also false while consentInformation is null, before any consent request.
     */
    val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation?.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    val canRequestAds: Boolean
        get() = consentInformation?.canRequestAds() == true

    /**
     * Shows the interstitial only if the repository has one ready; nothing is loaded here.
     */
    fun showInterAd() = viewModel.interAdRepository.showIfAvailable(this)

    override fun onStart() {
        super.onStart()

        // The same deferral as in showAppOpenAd: viewModel.onStart waits until ads may be
        // requested. This overwrites any pending app-open action.
        if (!canRequestAds) {
            onAdInitializedFun = {
                viewModel.onStart()
            }
            return
        }

        viewModel.onStart()
        onAdInitializedFun = null
    }

    override fun onStop() {
        super.onStop()
        // Set on every onStop, so the view model can tell on return that the user had left the
        // app.
        viewModel.backToAppAdToggler.isUserLeftApp = true
    }

    override fun onPause() {
        super.onPause()
        // The IronSource SDK and the banner are told about pause and resume in matching pairs.
        IronSource.onPause(this@MainActivity)
        binding.adView.pause()
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this@MainActivity)
        binding.adView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner together with the activity.
        binding.adView.destroy()
    }

    /**
     * First logs how the app was opened, then navigates for a reminder. It only reads extras, so
     * it can run for both the launch intent and each new intent.
     */
    private fun handleIntent(intent: Intent) {
        // Either marker counts as an opening from a push message.
        if (
            intent.hasExtra("FCM_NOTIFICATION_CLICK_BUNDLE_KEY")
            || intent.extras?.getString("collapse_key") == "com.valtero"
        ) {
            log("FCM_push_open")
        }

        if (intent.hasExtra("REMINDER_TYPE_KEY")) {
            // The reminder type is put into the event name: an extra "x" logs "local_push_open_x".
            // A type that is not a string makes the template read "null", which logs
            // "local_push_open_null".
            log(
                "local_push_open_${intent.extras?.getString("REMINDER_TYPE_KEY")}"
            )
        }

        if (intent.hasExtra("REMINDER_TYPE_RES_ID_KEY")) {
            // The fallback 0 matches no branch below, so an unknown or missing value navigates
            // nowhere.
            val targetResId = intent.getIntExtra("REMINDER_TYPE_RES_ID_KEY", 0)

            // Array resource ids act as keys here. Some branches pass the same id on to the
            // destination, while the first three pass -1 instead.
            when (targetResId) {
                R.array.user_retention_promotions,
                R.array.new_collections,
                R.array.quiz -> {
                    navController.navigateSafe(
                        MobileNavigationDirections.actionGlobalToHome(
                            -1
                        )
                    )
                }

                R.array.zodiac_signs_features -> {
                    navController.navigateSafe(
                        MobileNavigationDirections.actionGlobalToHome(
                            R.array.zodiac_signs_features
                        )
                    )
                }

                R.array.healing_stones_features -> {
                    navController.navigateSafe(
                        MobileNavigationDirections.actionGlobalToHome(
                            R.array.healing_stones_features
                        )
                    )
                }

                // Both reminder types open the library, with no argument.
                R.array.identification_features,
                R.array.educational_content -> {
                    navController.navigateSafe(
                        MobileNavigationDirections.actionGlobalToLibrary()
                    )
                }

                R.array.new_features -> {
                    navController.navigateSafe(
                        MobileNavigationDirections.actionGlobalToHome(
                            R.array.new_features
                        )
                    )
                }

                R.array.subscription_benefits -> {
                    navController.navigateSafe(
                        MobileNavigationDirections.actionGlobalToOnboarding(
                            R.array.subscription_benefits
                        )
                    )
                }

                R.array.limited_time_special_offers -> {
                    navController.navigateSafe(
                        MobileNavigationDirections.actionGlobalToSubscription()
                    )
                }
            }
        }
    }

    fun rateApp() {
        // Returns before contacting the review service whenever the preference is already true.
        val isRated = shPreferences.mPrefs.getBoolean("IS_RATED_PREF", false)
        if (isRated) {
            return
        }
        val reviewManager = ReviewManagerFactory.create(applicationContext ?: this)
        val request = reviewManager.requestReviewFlow()

        // The review flow is launched only after the request succeeds; a failed request ends here
        // without any UI.
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                val reviewInfo = it.result
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {

                }
            }
        }
    }


    /**
     * The channel is created only when no channel with channelId exists, so repeated grants do not
     * recreate it. Below Android 8 the compat lookup returns null and creation does nothing.
     */
    fun onNotificationsPermissionGranted() {
        if (
            notificationManagerCompat.getNotificationChannel(channelId) == null
        ) {
            val channel = NotificationChannelCompat
                .Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("FCM notification channel")
                .setDescription("FCM notification channel")
                .build()

            notificationManagerCompat.createNotificationChannel(channel)
        }

        // Both notification rationale flags are reset once permission is granted.
        shPreferences.setNotificationsPermissionDeniedAfterRationaleRequest(false)
        shPreferences.setNotificationsRationaleRequestShown(false)

        log("push_allow")

        viewModel.addReminders()
    }

/**
 * Opens the page in whatever app handles ACTION_VIEW for the link. Any exception from
 * startActivity, such as no matching app, is caught, so the activity keeps running.
 */
fun showPrivacyPolicy() {
    try {
        val intent = Intent(Intent.ACTION_VIEW)

        intent.setData(Uri.parse("https://app-vendor.example/ai-privacypolicy.html"));
        startActivity(intent);


    } catch (e: Exception) {
        e.stackTraceToString()
    }

}

    /**
     * Works the same way as showPrivacyPolicy, but opens the terms page.
     */
    fun showTermsOfUse() {
        try {
        val intent = Intent(Intent.ACTION_VIEW)

        intent.setData(Uri.parse("https://app-vendor.example/terms.html"));
        startActivity(intent);
        } catch (e: Exception) {
            e.stackTraceToString()
        }

    }

    /**
     * Three cases. If permission is already granted, the grant event is sent straight away. If a
     * rationale is due, a dialog is shown first. Otherwise the system prompt is launched at once,
     * which covers the first request and the case where the system no longer prompts.
     */
    fun checkCameraPermission() {
        if (
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // trySend does not suspend; its result is not checked here.
            activityVM._onCameraPermissionGrantedEvent.trySend(true)
        } else if (
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                android.Manifest.permission.CAMERA
            )
        ) {
            // Both camera rationale flags are reset before the rationale dialog is shown.
            shPreferences.setCameraPermissionDeniedAfterRationaleRequest(false)
            shPreferences.setCameraRationaleRequestShown(false)
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.app_would_to_access_your_camera)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    askMultiplePermissions.launch(
                        arrayOf(
                            android.Manifest.permission.CAMERA
                        )
                    )
                }
                .setNegativeButton(R.string.deny) { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            askMultiplePermissions.launch(
                arrayOf(
                    android.Manifest.permission.CAMERA
                )
            )
        }
    }
    /**
     * Asked once per run: granted (or not needed below Android 13) goes straight to the reminders,
     * a denied one first gets the rationale, and the first time the system asks.
     */
    fun onAskNotificationsPermission() {
        // The flag lives in the view model, so a rotation does not ask again, but a new view model
        // does.
        if (viewModel.wasNotificationPermissionRequested) return
        viewModel.wasNotificationPermissionRequested = true
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onNotificationsPermissionGranted()
        } else if (
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.app_would_to_send_you_notifications)
                .setPositiveButton(android.R.string.ok, NotificationsRationalePositiveListener(this))
                .setNegativeButton(R.string.deny, NotificationsRationaleNegativeListener())
                .show()
        } else {
            // The result is handled by NotificationsPermissionCallback, registered with
            // askNotificationsPermission.
            askNotificationsPermission.launch(
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
            )
        }
    }

    // A failed sync tells the user that the server could not be reached.
    fun handleSyncResult(result: SyncState) {
        // Only GenericError reaches the user; every other state is ignored here.
        if (result == SyncState.GenericError) {
            activityVM._showNoInternetError.trySend(Unit)
        }
    }

        /**
         * The view model keeps the hint state, and the background and text are always shown or
         * hidden together.
         */
        fun showHint(show: Boolean) {
            viewModel.isHintVisibleMSF.value = show
            binding.vBgHint.visibility = if (show) View.VISIBLE else View.GONE
            binding.tvHint.visibility = if (show) View.VISIBLE else View.GONE
        }
}
