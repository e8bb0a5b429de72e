/*
 * Creates the app's view models. getHiltViewModelMap pairs each view model class name with a
 * SwitchingProvider, and that provider's id selects which constructor get() runs. Dependencies
 * come from the singleton component's cached providers, so view models of different screens share
 * the same repositories, ad services and analytics. The providers themselves cache nothing, so
 * every get() makes a new view model, and getHiltViewModelAssistedMap offers no assisted view
 * models.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import androidx.lifecycle.ViewModel
import com.valtero.App_HiltComponents.ViewModelC
import com.valtero.ui.card.CardVM
import com.valtero.ui.chat.ChatStartVM
import com.valtero.ui.chat.ChatVM
import com.valtero.ui.collection.CollectionVM
import com.valtero.ui.gallery.GalleryVM
import com.valtero.ui.home.HomeVM
import com.valtero.ui.home.detector.DetectorVM
import com.valtero.ui.home.openAccess.OpenAccessVM
import com.valtero.ui.library.LibraryVM
import com.valtero.ui.library.articleDetails.ArticleDetailsVM
import com.valtero.ui.onboarding.OnboardingVM
import com.valtero.ui.recognition.RecognitionVM
import com.valtero.ui.recognition.crop.CropVM
import com.valtero.ui.recognition.preCrop.PreCropVM
import com.valtero.ui.recognition.preCropCard.PreCropCardVM
import com.valtero.ui.settings.SettingsVM
import com.valtero.ui.settings.account.AccountVM
import com.valtero.ui.settings.debug.DebugSettingsVM
import com.valtero.ui.settings.debug.notifications.DebugNotificationsVM
import com.valtero.ui.splash.SplashVM
import com.valtero.ui.subscription.SubscriptionVM
import com.google.common.collect.ImmutableMap
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import com.valtero.ActivityVM
import com.valtero.MainVM

/**
 * The constructor passes singletonCImpl to each provider and keeps no reference of its own.
 */
class ViewModelCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl
) : ViewModelC() {

    /**
     * These are plain SwitchingProviders with no DoubleCheck or SingleCheck wrapper, so each get()
     * returns a new instance.
     */
    val accountVMProvider: SwitchingProvider<AccountVM>

    val activityVMProvider: SwitchingProvider<ActivityVM>

    val articleDetailsVMProvider: SwitchingProvider<ArticleDetailsVM>

    val cardVMProvider: SwitchingProvider<CardVM>

    val chatStartVMProvider: SwitchingProvider<ChatStartVM>

    val chatVMProvider: SwitchingProvider<ChatVM>

    val collectionVMProvider: SwitchingProvider<CollectionVM>

    val cropVMProvider: SwitchingProvider<CropVM>

    val debugNotificationsVMProvider: SwitchingProvider<DebugNotificationsVM>

    val debugSettingsVMProvider: SwitchingProvider<DebugSettingsVM>

    val detectorVMProvider: SwitchingProvider<DetectorVM>

    val galleryVMProvider: SwitchingProvider<GalleryVM>

    val homeVMProvider: SwitchingProvider<HomeVM>

    val libraryVMProvider: SwitchingProvider<LibraryVM>

    val mainVMProvider: SwitchingProvider<MainVM>

    val onboardingVMProvider: SwitchingProvider<OnboardingVM>

    val openAccessVMProvider: SwitchingProvider<OpenAccessVM>

    val preCropCardVMProvider: SwitchingProvider<PreCropCardVM>

    val preCropVMProvider: SwitchingProvider<PreCropVM>

    val recognitionVMProvider: SwitchingProvider<RecognitionVM>

    val settingsVMProvider: SwitchingProvider<SettingsVM>

    val splashVMProvider: SwitchingProvider<SplashVM>

    val subscriptionVMProvider: SwitchingProvider<SubscriptionVM>

    init {

        // Ids 0 to 22 follow the alphabetical order of the view model names and must match the
        // cases in SwitchingProvider.get. Swapping two ids would hand out a view model of the
        // wrong class under a key, and the failure would surface only where the caller uses it.
        this.accountVMProvider = SwitchingProvider<AccountVM>(singletonCImpl, 0)
        this.activityVMProvider = SwitchingProvider<ActivityVM>(singletonCImpl, 1)
        this.articleDetailsVMProvider = SwitchingProvider<ArticleDetailsVM>(singletonCImpl, 2)
        this.cardVMProvider = SwitchingProvider<CardVM>(singletonCImpl, 3)
        this.chatStartVMProvider = SwitchingProvider<ChatStartVM>(singletonCImpl, 4)
        this.chatVMProvider = SwitchingProvider<ChatVM>(singletonCImpl, 5)
        this.collectionVMProvider = SwitchingProvider<CollectionVM>(singletonCImpl, 6)
        this.cropVMProvider = SwitchingProvider<CropVM>(singletonCImpl, 7)
        this.debugNotificationsVMProvider = SwitchingProvider<DebugNotificationsVM>(singletonCImpl, 8)
        this.debugSettingsVMProvider = SwitchingProvider<DebugSettingsVM>(singletonCImpl, 9)
        this.detectorVMProvider = SwitchingProvider<DetectorVM>(singletonCImpl, 10)
        this.galleryVMProvider = SwitchingProvider<GalleryVM>(singletonCImpl, 11)
        this.homeVMProvider = SwitchingProvider<HomeVM>(singletonCImpl, 12)
        this.libraryVMProvider = SwitchingProvider<LibraryVM>(singletonCImpl, 13)
        this.mainVMProvider = SwitchingProvider<MainVM>(singletonCImpl, 14)
        this.onboardingVMProvider = SwitchingProvider<OnboardingVM>(singletonCImpl, 15)
        this.openAccessVMProvider = SwitchingProvider<OpenAccessVM>(singletonCImpl, 16)
        this.preCropCardVMProvider = SwitchingProvider<PreCropCardVM>(singletonCImpl, 17)
        this.preCropVMProvider = SwitchingProvider<PreCropVM>(singletonCImpl, 18)
        this.recognitionVMProvider = SwitchingProvider<RecognitionVM>(singletonCImpl, 19)
        this.settingsVMProvider = SwitchingProvider<SettingsVM>(singletonCImpl, 20)
        this.splashVMProvider = SwitchingProvider<SplashVM>(singletonCImpl, 21)
        this.subscriptionVMProvider = SwitchingProvider<SubscriptionVM>(singletonCImpl, 22)
    }

    /**
     * Keys are fully qualified class names that LazyClassKeyMap matches against the requested
     * Class at lookup. For example, a request for HomeVM finds its name and gets homeVMProvider,
     * whose get() runs case 12. buildOrThrow throws on a repeated name, and the expected size of
     * 23 equals the number of entries. Each cast to Provider<ViewModel> is unchecked and goes
     * through because generic types are erased at run time. The key set must stay equal to
     * ActivityCImpl.getViewModelKeys.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>>
    {
        return LazyClassKeyMap.of(
            ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<ViewModel>>(23).put(
                "com.valtero.ui.settings.account.AccountVM", accountVMProvider as Provider<ViewModel>
            ).put("com.valtero.ActivityVM", activityVMProvider as Provider<ViewModel>).put(
                "com.valtero.ui.library.articleDetails.ArticleDetailsVM",
                articleDetailsVMProvider as Provider<ViewModel>
            ).put("com.valtero.ui.card.CardVM", cardVMProvider as Provider<ViewModel>).put(
                "com.valtero.ui.chat.ChatStartVM", chatStartVMProvider as Provider<ViewModel>
            ).put("com.valtero.ui.chat.ChatVM", chatVMProvider as Provider<ViewModel>).put(
                "com.valtero.ui.collection.CollectionVM", collectionVMProvider as Provider<ViewModel>
            ).put("com.valtero.ui.recognition.crop.CropVM", cropVMProvider as Provider<ViewModel>).put(
                "com.valtero.ui.settings.debug.notifications.DebugNotificationsVM",
                debugNotificationsVMProvider as Provider<ViewModel>
            ).put(
                "com.valtero.ui.settings.debug.DebugSettingsVM",
                debugSettingsVMProvider as Provider<ViewModel>
            ).put("com.valtero.ui.home.detector.DetectorVM", detectorVMProvider as Provider<ViewModel>).put(
                "com.valtero.ui.gallery.GalleryVM", galleryVMProvider as Provider<ViewModel>
            ).put("com.valtero.ui.home.HomeVM", homeVMProvider as Provider<ViewModel>).put(
                "com.valtero.ui.library.LibraryVM", libraryVMProvider as Provider<ViewModel>
            ).put("com.valtero.MainVM", mainVMProvider as Provider<ViewModel>).put(
                "com.valtero.ui.onboarding.OnboardingVM", onboardingVMProvider as Provider<ViewModel>
            ).put("com.valtero.ui.home.openAccess.OpenAccessVM", openAccessVMProvider as Provider<ViewModel>).put(
                "com.valtero.ui.recognition.preCropCard.PreCropCardVM", preCropCardVMProvider as Provider<ViewModel>
            ).put("com.valtero.ui.recognition.preCrop.PreCropVM", preCropVMProvider as Provider<ViewModel>).put(
                "com.valtero.ui.recognition.RecognitionVM", recognitionVMProvider as Provider<ViewModel>
            ).put("com.valtero.ui.settings.SettingsVM", settingsVMProvider as Provider<ViewModel>).put(
                "com.valtero.ui.splash.SplashVM", splashVMProvider as Provider<ViewModel>
            ).put(
                "com.valtero.ui.subscription.SubscriptionVM", subscriptionVMProvider as Provider<ViewModel>
            ).buildOrThrow()
        )
    }



    /**
     * Empty, so no view model is created here through assisted injection. ZodiacDetailsVM and
     * RecognitionProcessVM are made instead by the factories that FragmentCImpl injects into their
     * fragments.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any>
    {
        return ImmutableMap.of()
    }

    /**
     * Builds a view model by id, reading every dependency through the singleton component's
     * providers when get() runs. Ids outside 0 to 22 throw AssertionError, and the result is cast
     * to T unchecked. The first view model that asks for a service may be what creates it: for
     * example, MainVM at id 14 can trigger the ad repositories, DataRepository with its network
     * and database chain, and the reminder repository.
     */
    class SwitchingProvider<T : Any?>(
        val singletonCImpl: SingletonCImpl, val id: Int): Provider<T> {

        /**
         * Each call runs exactly one constructor and keeps no reference to the result.
         */
        override public fun get(): T {
            // t is assigned in each case that does not throw, so the return below always sees a
            // value.
            val t : T
            // Cases 4, 11, 18 and 21 take no arguments, so those view models hold no injected
            // service. The other cases fetch from cached singletons; for example, case 5 hands
            // ChatVM the same DataRepository and premium status provider that case 3 hands CardVM.
            when (id) {
                // AccountVM //
                0 -> t = AccountVM(singletonCImpl.dataRepositoryProvider.get(),
                    singletonCImpl.backToAppAdTogglerProvider.get(), singletonCImpl.provideShPreferencesProvider.get(),
                    singletonCImpl.provideUiDataRepositoryProvider.get()
                )as T

                // ActivityVM //
                1 -> t = ActivityVM(singletonCImpl.provideNetworkMonitorProvider.get()) as T

                // ArticleDetailsVM //
                2 -> t = ArticleDetailsVM(singletonCImpl.dataRepositoryProvider.get()) as T

                // CardVM //
                3 -> t = CardVM(
                    singletonCImpl.dataRepositoryProvider.get(),
                    singletonCImpl.provideUiDataRepositoryProvider.get(),
                    singletonCImpl.premiumStatusProvider.get()
                ) as T

                // ChatStartVM //
                4 -> t = ChatStartVM() as T

                // ChatVM //
                5 -> t = ChatVM(singletonCImpl.dataRepositoryProvider.get(), singletonCImpl.premiumStatusProvider.get()) as T

                // CollectionVM //
                6 -> t = CollectionVM(
                    singletonCImpl.dataRepositoryProvider.get(),
                    singletonCImpl.provideUiDataRepositoryProvider.get()
                ) as T

                // CropVM //
                7 -> t = CropVM( singletonCImpl.dataRepositoryProvider.get()) as T

                // DebugNotificationsVM //
                8 -> t = DebugNotificationsVM(singletonCImpl.reminderRepositoryProvider.get()) as T

                // DebugSettingsVM //
                9 -> {
                    // The premium status is resolved, but the view model is built without it
                    singletonCImpl.premiumStatusProvider.get()
                    t = DebugSettingsVM() as T
                }

                // DetectorVM //
                10 -> t = DetectorVM(singletonCImpl.premiumStatusProvider.get()) as T

                // GalleryVM //
                11 -> t = GalleryVM() as T

                // HomeVM //

                12 -> t = HomeVM(
                    singletonCImpl.dataRepositoryProvider.get(),
                    singletonCImpl.provideUiDataRepositoryProvider.get(),
                    singletonCImpl.reminderRepositoryProvider.get(),
                    ) as T

                // LibraryVM //

                13 -> t = LibraryVM(singletonCImpl.dataRepositoryProvider.get()) as T

                // MainVM //
                14 -> t = MainVM(
                    singletonCImpl.dataRepositoryProvider.get(),
                    singletonCImpl.backToAppAdTogglerProvider.get(),
                    singletonCImpl.appOpenAdRepositoryProvider.get(),
                    singletonCImpl.interAdRepositoryProvider.get(),
                    singletonCImpl.premiumStatusProvider.get(),
                    singletonCImpl.analyticsManagerProvider.get(),
                    singletonCImpl.appOpenAdRepositoryProvider.get(),
                    singletonCImpl.provideShPreferencesProvider.get(),
                    singletonCImpl.reminderRepositoryProvider.get(),
                ) as T

                // OnboardingVM //
                15 -> t = OnboardingVM(
                    singletonCImpl.interAdRepositoryProvider.get(),
                    singletonCImpl.analyticsManagerProvider.get(),
                    singletonCImpl.premiumStatusProvider.get(),
                    singletonCImpl.subscriberProvider.get(),
                ) as T

                // OpenAccessVM //
                16 -> t = OpenAccessVM(
                    singletonCImpl.rewInterAdLoaderProvider.get(),
                    singletonCImpl.subscriberProvider.get(),
                ) as T

                // PreCropCardVM //
                17 -> t = PreCropCardVM(
                    singletonCImpl.dataRepositoryProvider.get(),
                ) as T

                // PreCropVM //
                18 -> t = PreCropVM() as T

                // RecognitionVM //
                19 -> t = RecognitionVM(
                    singletonCImpl.backToAppAdTogglerProvider.get(),
                    singletonCImpl.provideUiDataRepositoryProvider.get(),
                ) as T

                // SettingsVM //
                20 -> t = SettingsVM(singletonCImpl.premiumStatusProvider.get()) as T

                // SplashVM //
                21 -> t = SplashVM() as T

                // SubscriptionVM //
                22 -> t = SubscriptionVM(
                    singletonCImpl.analyticsManagerProvider.get(),
                    singletonCImpl.premiumStatusProvider.get(),
                    singletonCImpl.subscriberProvider.get(),
                ) as T
                else -> throw AssertionError(id)
            }
            return t
        }
    }
}
