/*
 * Runs one profile-settings action chosen by the deep-link arguments and then removes itself, with
 * no UI of its own. onCreate decodes ProfileSettingsDeepLinkData from the fragment arguments and
 * wires the settings actions, tracker and view model factory by hand. It then branches on
 * settingType to the matching view model call. Most branches set shareEvents directly, while the
 * two feedback branches launch coroutines in the view model scope. An observer on
 * shareEventsLiveData, owned by this fragment, removes the fragment once an event arrives.
 */
package com.valbeto.features.profile.ui.profile

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import bindings.ModuleSwitchFactory
import com.valbeto.libraries.actions.data.ProfileSettingsDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import event.Event
import coroutines.CoroutinesModule
import data.ProfileDataRepositoryFactory
import app.deeplink6.BundleLazy
import app.provider.data.SettingsProvider as AnalyticsProvider
import app.categorygrid.CoroutinesModuleDispatcherFactory
import app.categorygrid.CoroutinesModuleScopeFactory
import app.provider.data.LocaleProvider
import app.provider.data.MetricsProvider
import app.categorygrid.ProfileSettingsModule
import app.provider.data.AnalyticsProvider as SettingsProvider
import app.provider.data.ThemeProvider
import app.provider.data.UserProfileProvider
import domain.AppInfoFactory
import domain.SettingsFactories
import domain.ThemeRepositoryFactory
import domain.TrackingDataFactory
import extensions.screenName
import factories.ModuleBindingFactory
import kotlinx.coroutines.launch
import locale.LocaleRepositoryFactory
import providers.ModuleBindingProvider
import profile.ui.ProfileSettingsHeadlessViewModel
import profile.ui.ShareAppFeedbackExternalScreenCollector
import profile.ui.ShareNewsFeedbackExternalScreenCollector
import switching.ViewModelSwitchFactory
import usecase.ProfileUseCaseFactory
import viewmodelfactory.ViewModelFactoryProvider

class ProfileSettingsHeadlessFragment : BaseFragment() {

    /**
     * The lazy delegate reads viewModelFactory only on first access, so the factory must be
     * assigned in onCreate before viewModel is touched; earlier access would fail on the unset
     * lateinit field.
     */
    private val viewModel by viewModels<ProfileSettingsHeadlessViewModel> { viewModelFactory }

    /**
     * Assigned once in onCreate from the map-based factory built there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was added without a bundle; the delegate decodes
        // the arguments only when args is first read.
        val args by BundleLazy(ProfileSettingsDeepLinkData::class) { requireArguments() }
        // The deep-link source fills both of the first two ScreenInfo values.
        val screenInfo = ScreenInfo(args.source, args.source, screenName())

        // Builds the feature's dependency graph and assigns the view model factory.
        val coroutinesModule = CoroutinesModule()
        val profileSettingsModule = ProfileSettingsModule(requireActivity().applicationContext, screenInfo)
        val coreComponent = (requireActivity().applicationContext as BaseApplication).coreComponent()
        val userProfileProvider = UserProfileProvider(coreComponent)
        val metricsProvider = MetricsProvider(coreComponent)
        val moduleBindingProvider = dagger.internal.DoubleCheck.provider(ModuleBindingFactory(profileSettingsModule, 6))
        val analyticsProvider = AnalyticsProvider(coreComponent)
        val moduleProvider = ModuleBindingProvider(profileSettingsModule, 5)
        val dispatcherFactory = CoroutinesModuleDispatcherFactory(coroutinesModule)
        // The settings actions rest on a profile use case built from the profile data, locale and
        // theme repositories; the app info and theme parts share one dispatcher factory.
        val settingsActionsProvider = SettingsFactories.createActions(
            ProfileUseCaseFactory.create(
                ProfileDataRepositoryFactory.create(
                    userProfileProvider,
                    metricsProvider,
                    moduleBindingProvider,
                    analyticsProvider,
                    AppInfoFactory.create(moduleProvider, dispatcherFactory)
                ),
                LocaleRepositoryFactory.create(LocaleProvider(coreComponent)),
                ThemeRepositoryFactory.create(ThemeProvider(coreComponent), dispatcherFactory)
            ),
            CoroutinesModuleScopeFactory(coroutinesModule)
        )
        // The tracking data and the tracker are passed with the settings actions into the view
        // model switch factory below.
        val trackingDataFactory = TrackingDataFactory.create(moduleProvider, metricsProvider)
        val trackerProvider = SettingsFactories.createTracker(
            dagger.internal.DoubleCheck.provider(ModuleSwitchFactory(profileSettingsModule, 10)),
            SettingsProvider(coreComponent)
        )
        val viewModelProvider = dagger.internal.DoubleCheck.provider(
            ViewModelSwitchFactory(settingsActionsProvider, trackingDataFactory, trackerProvider, 3)
        )
        // The map holds a single entry, for ProfileSettingsHeadlessViewModel.
        val viewModelMap = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelMap.put(ProfileSettingsHeadlessViewModel::class.java, viewModelProvider)
        // The cast throws ClassCastException if the built object is not a
        // ViewModelProvider.Factory.
        viewModelFactory = dagger.internal.DoubleCheck.provider(dagger.internal.SingleCheck.provider(ViewModelFactoryProvider.create(viewModelMap.build())))
            .get() as ViewModelProvider.Factory

        val settingType = args.settingType
        // Each case must match settingType exactly; any other string goes to the else branch.
        when (settingType) {
            "APK_SHARE" -> {
                // The tracking data is created first so that it can be passed into the share call.
                val trackingData = viewModel.profileTelemetry.buildProfileEvent()
                viewModel.profileSettingHelper.logShareEvent(trackingData)
                viewModel.shareEvents.value = Event(Unit)
            }

            "INVITE_FRIENDS" -> {
                val trackingData = viewModel.profileTelemetry.buildProfileEvent()
                viewModel.profileSettingHelper.shareInviteLink(trackingData)
                viewModel.shareEvents.value = Event(Unit)
            }

            "APP_RATING" -> {
                // Here the rating is tracked after the action runs, instead of passing tracking
                // data into it.
                viewModel.profileSettingHelper.openPlayStore()
                viewModel.profileTelemetry.trackAppRatingPageOpened()
                viewModel.shareEvents.value = Event(Unit)
            }

            "APP_FEEDBACK" -> {
                // These branches do not set shareEvents, so the fragment is removed only if
                // shareAppFeedback or shareNewsFeedback produces an event.
                viewModel.viewModelScope.launch {
                    ShareAppFeedbackExternalScreenCollector(viewModel).collect()
                }
            }

            "NEWS_FEEDBACK" -> {
                viewModel.viewModelScope.launch {
                    ShareNewsFeedbackExternalScreenCollector(viewModel).collect()
                }
            }

            else -> {
                if (timber.log.Timber.treeCount > 0) {
                    timber.log.Timber.log(Log.ERROR, null as Throwable?, "notSupportType $settingType")
                }
                // An unsupported type still emits an event, so the fragment removes itself.
                viewModel.shareEvents.value = Event(Unit)
            }
        }

        // A LiveData observer gets the current value once its owner becomes active, so registering
        // after the dispatch still picks up an event set above.
        viewModel.shareEventsLiveData.observe(this) {
            // commitAllowingStateLoss lets the removal go ahead after state has been saved, where
            // a plain commit would throw.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
