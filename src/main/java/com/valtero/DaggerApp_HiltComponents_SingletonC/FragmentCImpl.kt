/*
 * Injects fields into fragments and one bottom sheet, taking most dependencies straight from
 * singleton providers and two assisted view model factories from providers it owns. Each public
 * inject method forwards to a private helper, which sets fields through the matching
 * MembersInjector and returns the instance. View model factory support is not kept here but taken
 * from the parent activity component, so fragments and their activity share one set of view model
 * keys.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import com.valtero.App_HiltComponents.FragmentC
import com.valtero.ui.card.CardFragment
import com.valtero.ui.card.CardFragment_MembersInjector
import com.valtero.ui.home.HomeFragment
import com.valtero.ui.home.HomeFragment_MembersInjector
import com.valtero.ui.home.zodiacDetails.BsZodiacDetails
import com.valtero.ui.home.zodiacDetails.BsZodiacDetails_MembersInjector
import com.valtero.ui.home.zodiacDetails.ZodiacDetailsVM
import com.valtero.ui.home.zodiacDetails.ZodiacDetailsVMFactory
import com.valtero.ui.onboarding.OnboardingFragment
import com.valtero.ui.onboarding.OnboardingFragment_MembersInjector
import com.valtero.ui.recognition.RecognitionFragment
import com.valtero.ui.recognition.RecognitionFragment_MembersInjector
import com.valtero.ui.recognition.crop.CropFragment
import com.valtero.ui.recognition.crop.CropFragment_MembersInjector
import com.valtero.ui.recognition.matches.RecognitionMatchesFragment
import com.valtero.ui.recognition.matches.RecognitionMatchesFragment_MembersInjector
import com.valtero.ui.recognition.preCropCard.PreCropCardFragment
import com.valtero.ui.recognition.preCropCard.PreCropCardFragment_MembersInjector
import com.valtero.ui.recognition.process.RecognitionProcessFragment
import com.valtero.ui.recognition.process.RecognitionProcessFragment_MembersInjector
import com.valtero.ui.recognition.process.RecognitionProcessVM
import com.valtero.ui.recognition.process.RecognitionProcessVMFactory
import com.valtero.ui.settings.debug.notifications.DebugNotificationsFragment
import com.valtero.ui.settings.debug.notifications.DebugNotificationsFragment_MembersInjector
import com.valtero.ui.splash.SplashFragment
import com.valtero.ui.splash.SplashFragment_MembersInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.Provider
import dagger.internal.SingleCheck

class FragmentCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
) : FragmentC() {

    /**
     * Cached with SingleCheck: the first get() creates the factory and later calls reuse it,
     * without a lock, so two concurrent first calls could each build one.
     */
    val zodiacDetailsVMFactoryProvider: Provider<ZodiacDetailsVMFactory>

    /**
     * Uses the same unlocked caching as the zodiac factory; switch id 1 selects the recognition
     * process factory.
     */
    val recognitionProcessVMFactoryProvider: Provider<RecognitionProcessVMFactory>

    init {

        // Ids 0 and 1 must match the cases in SwitchingProvider.get. The provider holds only the
        // singleton component, the single source both factories read from.
        this.zodiacDetailsVMFactoryProvider =
            SingleCheck.provider(SwitchingProvider<ZodiacDetailsVMFactory>(singletonCImpl, 0))
        this.recognitionProcessVMFactoryProvider =
            SingleCheck.provider(SwitchingProvider<RecognitionProcessVMFactory>(singletonCImpl, 1))
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory
    {
        // Delegates to the activity component, so a fragment sees the same view model keys and the
        // same view model builder parents as its activity.
        return activityCImpl.getHiltInternalFactoryFactory()
    }

    private fun injectBsZodiacDetails2(instance: BsZodiacDetails): BsZodiacDetails {
        // Sets the factory the bottom sheet uses to create its view model with an id chosen at
        // call time.
        BsZodiacDetails_MembersInjector. injectZodiacDetailsVMFactory(
            instance, zodiacDetailsVMFactoryProvider.get()
        )
        return instance
    }

    private fun injectCardFragment2(instance: CardFragment): CardFragment {
        // One of seven fragment helpers here that receive ShPreferences; the DoubleCheck provider
        // returns the same instance to all of them.
        CardFragment_MembersInjector.injectShPreferences(
            instance, singletonCImpl.provideShPreferencesProvider.get()
        )
        return instance
    }

    private fun injectCropFragment2(instance: CropFragment): CropFragment {
        CropFragment_MembersInjector.injectShPreferences(
            instance, singletonCImpl.provideShPreferencesProvider.get()
        )
        return instance
    }

    private fun injectDebugNotificationsFragment2(instance: DebugNotificationsFragment): DebugNotificationsFragment {
        // Both values are app-wide singletons. The repository fetched here is the same instance
        // the notification manager holds, because case 9 of the singleton switch reads it from the
        // same cached provider.
        DebugNotificationsFragment_MembersInjector. injectReminderRepository(
            instance, singletonCImpl.reminderRepositoryProvider.get()
        )
            DebugNotificationsFragment_MembersInjector. injectRemindMeNotificationManager(
            instance, singletonCImpl.remindMeNotificationManagerProvider.get()
        )
            return instance
    }

    private fun injectHomeFragment2(instance: HomeFragment): HomeFragment {
        HomeFragment_MembersInjector.injectShPreferences(
            instance, singletonCImpl.provideShPreferencesProvider.get()
        )
            // The premium status provider injected here is the same instance given to the splash,
            // matches and recognition process fragments.
            HomeFragment_MembersInjector. injectPremiumStatusProvider(
            instance, singletonCImpl.premiumStatusProvider.get()
        )
        return instance
    }

    private fun injectOnboardingFragment2(instance: OnboardingFragment): OnboardingFragment {
        OnboardingFragment_MembersInjector.injectShPreferences(
            instance, singletonCImpl.provideShPreferencesProvider.get()
        )
        return instance
    }

    private fun injectPreCropCardFragment2(instance: PreCropCardFragment): PreCropCardFragment {
        PreCropCardFragment_MembersInjector.injectShPreferences(
            instance, singletonCImpl.provideShPreferencesProvider.get()
        )
        return instance
    }

    private fun injectRecognitionFragment2(instance: RecognitionFragment): RecognitionFragment {
        RecognitionFragment_MembersInjector.injectShPreferences(
            instance, singletonCImpl.provideShPreferencesProvider.get()
        )
        return instance
    }

    private fun injectRecognitionMatchesFragment2(instance: RecognitionMatchesFragment): RecognitionMatchesFragment {
        RecognitionMatchesFragment_MembersInjector.injectPremiumStatusProvider(
            instance, singletonCImpl.premiumStatusProvider.get()
        )
        return instance
    }

    private fun injectRecognitionProcessFragment2(instance: RecognitionProcessFragment): RecognitionProcessFragment {
        // The factory comes from this component's cached provider, while the premium status
        // provider is app-wide. Repeated injections through one fragment component reuse the same
        // factory object.
        RecognitionProcessFragment_MembersInjector.injectRecognitionProcessVMFactory(
            instance, recognitionProcessVMFactoryProvider.get()
        )
        RecognitionProcessFragment_MembersInjector. injectPremiumStatusProvider(
            instance, singletonCImpl.premiumStatusProvider.get()
        )
        return instance
    }

    private fun injectSplashFragment2(instance: SplashFragment): SplashFragment {
        SplashFragment_MembersInjector.injectPremiumStatusProvider(
            instance, singletonCImpl.premiumStatusProvider.get()
        )
        // Splash receives premium status before preferences; both are independent singletons, so
        // the order does not change the injected values.
        SplashFragment_MembersInjector. injectShPreferences(
            instance, singletonCImpl.provideShPreferencesProvider.get()
        )
        return instance

    }

    /**
     * Builds the two assisted factories by id: 0 yields the zodiac details factory, 1 the
     * recognition process factory, and any other id throws AssertionError. The result is cast to T
     * unchecked, so a field paired with the wrong id would fail only where its value is used, not
     * inside get().
     */
    class SwitchingProvider<T : Any?>(
        val singletonCImpl: SingletonCImpl,
        val id: Int
    ) :
        Provider<T> {
        override fun get(): T
        {
            when (id) {
                0 ->  return createZodiacDetailsVMFactory() as T

            1 ->  return createRecognitionProcessVMFactory() as T

            else ->   throw AssertionError(id)

            }

        }

        /**
         * Each create call makes a new ZodiacDetailsVM from the shared DataRepository and the
         * given argument. Inside the object, id is the method parameter, which shadows the
         * provider's own switch id; for example create(7) builds ZodiacDetailsVM(repository, 7)
         * even though this provider's id is 0.
         */
        private fun createZodiacDetailsVMFactory(): ZodiacDetailsVMFactory = object: ZodiacDetailsVMFactory {
            override fun create(id: Int): ZodiacDetailsVM {
                return ZodiacDetailsVM(singletonCImpl.dataRepositoryProvider.get(), id)
            }
        }

        /**
         * Each create call makes a new RecognitionProcessVM holding the shared DataRepository; the
         * image URI string is not parsed here and reaches the view model unchanged.
         */
        private fun createRecognitionProcessVMFactory(): RecognitionProcessVMFactory= object: RecognitionProcessVMFactory{
            override fun create(imageUri: String): RecognitionProcessVM {
                return RecognitionProcessVM(singletonCImpl.dataRepositoryProvider.get(), imageUri)
            }
        }

    }
    /**
     * Public entry points required by the parent type; each one discards the helper's returned
     * instance, since the fields are set on the object passed in.
     */
    override fun injectCardFragment(cardFragment: CardFragment) {
        injectCardFragment2(cardFragment)
    }

    override fun injectHomeFragment(homeFragment: HomeFragment) {
        injectHomeFragment2(homeFragment)
    }

    override fun injectRecognitionFragment(recognitionFragment: RecognitionFragment) {
        injectRecognitionFragment2(recognitionFragment)
    }

    override fun injectRecognitionProcessFragment(recognitionProcessFragment: RecognitionProcessFragment) {
        injectRecognitionProcessFragment2(recognitionProcessFragment)
    }

    override fun injectRecognitionMatchesFragment(recognitionMatchesFragment: RecognitionMatchesFragment) {
        injectRecognitionMatchesFragment2(recognitionMatchesFragment)
    }

    override fun injectSplashFragment(splashFragment: SplashFragment) {
        injectSplashFragment2(splashFragment)
    }

    override fun injectCropFragment(cropFragment: CropFragment) {
        injectCropFragment2(cropFragment)
    }

    override fun injectOnboardingFragment(onboardingFragment: OnboardingFragment) {
        injectOnboardingFragment2(onboardingFragment)
    }

    override fun injectDebugNotificationsFragment(debugNotificationsFragment: DebugNotificationsFragment) {
        injectDebugNotificationsFragment2(debugNotificationsFragment)
    }

    override fun injectBsZodiacDetails(bsZodiacDetails: BsZodiacDetails) {
        injectBsZodiacDetails2(bsZodiacDetails)
    }

    override fun injectPreCropCardFragment(preCropCardFragment: PreCropCardFragment) {
        injectPreCropCardFragment2(preCropCardFragment)
    }

}
