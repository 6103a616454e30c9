/*
 * Shows a feedback screen for ProfileViewModel. onCreate reads the deep-link data, builds a
 * ScreenInfo, and wires profile and feedback repositories, use cases and interactors into a view
 * model factory. onCreateView inflates the data-binding layout and sets the toolbar's navigation
 * click listener. onViewCreated hands the view model to the layout, observes four LiveData
 * streams, and shows or hides the rewards and premium rows based on remote-config flags. The
 * binding exists only from onCreateView onward, and every later access asserts it is non-null.
 */
package com.valbeto.features.profile.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.b_2
import analytics.AnalyticsFactory
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.FeedbackDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import config.ConfigHolder
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import databinding.FragmentFeedbackBinding
import datastore.DataStoreFactory
import app.deeplink6.BundleLazy
import factories.CombinedSourceFactory
import factories.InteractorFactory
import factories.PreferenceUseCaseFactory
import factories.RemoteDataSourceFactory
import app.features.FeatureRegistry
import feedbackdi.AnalyticsProvider
import feedbackdi.AppConfigProvider
import feedbackdi.DefaultDispatcherProvider
import feedbackdi.DeviceInfoProvider
import feedbackdi.FeedbackApiProvider
import feedbackdi.FeedbackDaoProvider
import feedbackdi.FeedbackDatabaseProvider
import feedbackdi.FeedbackModule
import feedbackdi.IoDispatcherProvider
import feedbackdi.ProfileApiProvider
import feedbackdi.ProfilePreferencesProvider
import feedbackdi.SessionStoreProvider
import feedbackdi.UserIdProvider
import app.config.flags.RemoteConfigFlag
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import moduleproviders.ModuleProviderFactory
import modules.ModuleValueFactory
import app.update.ResultUnwrapper
import app.observers.FragmentObserver as FeedbackMessageObserver
import app.observers.LiveDataDispatcher as PremiumMessageObserver
import app.observers.ObserverDispatcher as ShareAppObserver
import app.observers.TaggedObserver as ShareNewsObserver
import onboard.ViewModelCreator
import profile.ui.FeedbackViewModel as ProfileViewModel
import profiledata.ProfileRepositoryFactory
import providers.FeedbackConfigFactory
import providers.FeedbackValueFactory
import repository.RepositoryFactory
import usecases.FeedbackUseCases
import usecases.SubmitFeedbackUseCaseFactory
import viewmodelfactory.ViewModelFactoryProvider

class FeedbackFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and then read with !!, so any access before the view is created
     * throws NullPointerException.
     */
    private var binding: FragmentFeedbackBinding? = null

    /**
     * The viewModels delegate reads this field lazily, so it must be set in onCreate before
     * viewModel is first used in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: ProfileViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The FeedbackDeepLinkData is decoded from the fragment arguments when value is accessed,
        // not when this line runs.
        val deepLinkDataLazy = BundleLazy(FeedbackDeepLinkData::class) { requireArguments() }
        // The deep link's source is used as both the previous and the current screen. The
        // section comes from ResultUnwrapper.referrer.
        val screenInfo = ScreenInfo(
            previous = deepLinkDataLazy.value.source,
            current = deepLinkDataLazy.value.source,
            section = ResultUnwrapper.referrer(this),
        )
        // Builds the feedback dependency graph and the view model factory
        val coroutinesModule = CoroutinesModule()
        // screenInfo goes into this module, and the value, config and provider factories built
        // from feedbackModule below all take it as input.
        val feedbackModule = FeedbackModule(requireActivity().applicationContext, screenInfo)
        val appContextModule = AppContextModule(requireContext().applicationContext)
        val configHolder = ConfigHolder(1)
        val databaseModule = DatabaseModule(appContextModule, configHolder)
        // The application object must be a BaseApplication, or this cast throws
        // ClassCastException.
        val coreComponent =
            (requireActivity().applicationContext as BaseApplication).provideCoreComponent()
        val profileApi = ProfileApiProvider(coreComponent)
        val profilePreferences = ProfilePreferencesProvider(coreComponent)
        val moduleValue = DoubleCheck.provider(ModuleValueFactory(feedbackModule, 7))
        val deviceInfo = DeviceInfoProvider(coreComponent)
        // The same feedbackValue instance feeds both CombinedSourceFactory and
        // PreferenceUseCaseFactory. Unlike moduleValue, it is passed without DoubleCheck.provider.
        val feedbackValue = FeedbackValueFactory(feedbackModule, 9)
        // ioDispatcher is shared by the combined source and the remote data source. The interactor
        // and submitFeedback use defaultDispatcher instead.
        val ioDispatcher = IoDispatcherProvider(coroutinesModule)
        // feedbackUseCase combines the profile repository, analytics and the remote data source.
        // It is passed to both the interactor and submitFeedback.
        val feedbackUseCase = FeedbackUseCases.create(
            ProfileRepositoryFactory.create(
                profileApi,
                profilePreferences,
                moduleValue,
                deviceInfo,
                CombinedSourceFactory.create(feedbackValue, ioDispatcher)
            ),
            AnalyticsFactory.create(AnalyticsProvider(coreComponent)),
            RemoteDataSourceFactory.create(FeedbackApiProvider(coreComponent), ioDispatcher)
        )
        val defaultDispatcher = DefaultDispatcherProvider(coroutinesModule)
        val interactor = InteractorFactory.createFromUseCase(feedbackUseCase, defaultDispatcher)
        val appConfig = AppConfigProvider(coreComponent)
        // The repository pairs a data store over the feedback config with stores built from the
        // feedback DAO, the database and the user id.
        val repository = RepositoryFactory.create(
            DataStoreFactory.create(DoubleCheck.provider(FeedbackConfigFactory(feedbackModule, appConfig, 7))),
            FeedbackUseCases.createWithStores(
                FeedbackDaoProvider(databaseModule),
                FeedbackDatabaseProvider(databaseModule),
                UserIdProvider(coreComponent)
            )
        )
        val submitFeedback = SubmitFeedbackUseCaseFactory(repository, feedbackUseCase, defaultDispatcher, 1)
        val sessionInteractor = InteractorFactory.createFromProvider(
            DoubleCheck.provider(ModuleProviderFactory(feedbackModule, 5)),
            SessionStoreProvider(coreComponent)
        )
        val preferenceUseCase = PreferenceUseCaseFactory.create(feedbackValue, profilePreferences)
        // Here the view model creator is wrapped with DoubleCheck.provider before it goes into the
        // map.
        val viewModelProvider = DoubleCheck.provider(
            ViewModelCreator(interactor, submitFeedback, sessionInteractor, preferenceUseCase, 1)
        )
        val providerMapBuilder = MapProviderFactory.builder<Class<out androidx.lifecycle.ViewModel>, androidx.lifecycle.ViewModel>(1)
        providerMapBuilder.put(ProfileViewModel::class.java, viewModelProvider)
        // Only ProfileViewModel is registered in the map, and the resulting factory is fetched
        // once through get and cast.
        viewModelFactory = DoubleCheck.provider(
            SingleCheck.provider(ViewModelFactoryProvider.create(providerMapBuilder.build()))
        ).get() as ViewModelProvider.Factory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        // The toolbar's navigation icon gets its click listener here, while the binding is
        // guaranteed non-null.
        binding!!.toolbar.setNavigationOnClickListener(b_2(this, 15))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's data-binding expressions access to the view model as item.
        binding!!.item = viewModel
        // All four observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when it is recreated.
        with(viewModel) {
            feedbackSubmitMessageLiveData.observe(viewLifecycleOwner, FeedbackMessageObserver(this@FeedbackFragment, 14))
            shareAppFeedbackLiveData.observe(viewLifecycleOwner, ShareAppObserver(this@FeedbackFragment, 13))
            shareNewsFeedbackLiveData.observe(viewLifecycleOwner, ShareNewsObserver(this@FeedbackFragment, 17))
            feedbackPremiumMessageLiveData.observe(viewLifecycleOwner, PremiumMessageObserver(this@FeedbackFragment, 12))
        }
        // The rewards flag is resolved directly as a Boolean, and a value of another type makes
        // this cast throw.
        val isRewardEnable = FeatureRegistry.resolve(RemoteConfigFlag.IsRewardEnableFlag) as Boolean
        binding!!.textRewardsFeedback.visibility = if (isRewardEnable) View.VISIBLE else View.GONE
        binding!!.dividerRewardsFeedback.visibility = if (isRewardEnable) View.VISIBLE else View.GONE
        // The premium flag is resolved as a String. String.toBoolean is true only for "true" in
        // any letter case, so values such as "1" or "yes" hide the premium row and its divider.
        val isPremiumEnable = (FeatureRegistry.resolve(RemoteConfigFlag.PremiumEnableFlag) as String).toBoolean()
        binding!!.textPremiumFeedback.visibility = if (isPremiumEnable) View.VISIBLE else View.GONE
        binding!!.dividerPremiumFeedback.visibility = if (isPremiumEnable) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
