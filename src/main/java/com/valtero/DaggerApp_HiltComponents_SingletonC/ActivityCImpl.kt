/*
 * Serves as the per-activity injection component: it fills MainActivity's fields from providers on
 * the singleton component and supplies the view model factory support that the activity and its
 * fragments use. View model creation goes through getHiltInternalFactoryFactory, which pairs the
 * set of injectable view model classes with a builder for a fresh view model component. Fragment
 * components are built from here, with this component as one of their parents.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import com.valtero.App_HiltComponents.ActivityC
import com.valtero.MainActivity
import com.valtero.MainActivity_MembersInjector
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.LazyClassKeyMap

class ActivityCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
) : ActivityC() {
    /**
     * Self-reference handed to each fragment builder, so fragment components can delegate back to
     * this activity component.
     */
    val activityCImpl: ActivityCImpl = this

    override fun fragmentComponentBuilder(): FragmentCBuilder = FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * Creates a new ViewModelCBuilder on every call, so each view model component gets the same
     * two parents but is built separately.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory
            = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        getViewModelKeys(), ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
    )

    /**
     * Names the view model classes served by the view model component. Keys are class names that
     * LazyClassKeyMap matches against Class keys at lookup, and buildOrThrow throws if a name
     * appears twice. The list must match the keys of ViewModelCImpl.getHiltViewModelMap, or a
     * class listed here has no provider to build it.
     */
    private fun getViewModelKeys(): Map<Class<*>, Boolean> {
        return LazyClassKeyMap.of(
            ImmutableMap.builderWithExpectedSize<String, Boolean>(23)
                .put("com.valtero.ui.settings.account.AccountVM", true)
                .put("com.valtero.ActivityVM", true)
                .put("com.valtero.ui.library.articleDetails.ArticleDetailsVM", true)
                .put("com.valtero.ui.card.CardVM", true)
                .put("com.valtero.ui.chat.ChatStartVM", true)
                .put("com.valtero.ui.chat.ChatVM", true)
                .put("com.valtero.ui.collection.CollectionVM", true)
                .put("com.valtero.ui.recognition.crop.CropVM", true)
                .put("com.valtero.ui.settings.debug.notifications.DebugNotificationsVM", true)
                .put("com.valtero.ui.settings.debug.DebugSettingsVM", true)
                .put("com.valtero.ui.home.detector.DetectorVM", true)
                .put("com.valtero.ui.gallery.GalleryVM", true)
                .put("com.valtero.ui.home.HomeVM", true)
                .put("com.valtero.ui.library.LibraryVM", true)
                .put("com.valtero.MainVM", true)
                .put("com.valtero.ui.onboarding.OnboardingVM", true)
                .put("com.valtero.ui.home.openAccess.OpenAccessVM", true)
                .put("com.valtero.ui.recognition.preCropCard.PreCropCardVM", true)
                .put("com.valtero.ui.recognition.preCrop.PreCropVM", true)
                .put("com.valtero.ui.recognition.RecognitionVM", true)
                .put("com.valtero.ui.settings.SettingsVM", true)
                .put("com.valtero.ui.splash.SplashVM", true)
                .put("com.valtero.ui.subscription.SubscriptionVM", true)
                .buildOrThrow()
        )
    }

    override fun injectMainActivity(mainActivity: MainActivity) {
        injectMainActivity2(mainActivity)
    }

    /**
     * Both values come from DoubleCheck providers, so the activity receives the same instances
     * that the rest of the app shares.
     */
    private fun injectMainActivity2(instance: MainActivity): MainActivity {
        MainActivity_MembersInjector.injectAdInitializer(
            instance, singletonCImpl.adInitializerProvider.get()
        )
        MainActivity_MembersInjector. injectShPreferences(
            instance, singletonCImpl.provideShPreferencesProvider.get()
        )
        return instance
    }

}
