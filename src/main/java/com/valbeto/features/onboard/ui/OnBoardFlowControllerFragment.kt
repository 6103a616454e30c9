/*
 * Decodes the deep-link arguments and builds by hand a chain of providers and factories that ends
 * in a ViewModelProvider.Factory for OnBoardControllerViewModel. Once the view exists, it observes
 * the view model's state and reads any navigation result stored under "result". Depending on the
 * "navigation_result_key" string in that result, it either emits a NotificationPermission state
 * event or tells the view model to close the controller with completion and tab flags.
 * viewModelFactory must be assigned in onCreate before viewModel is first read in onViewCreated.
 */
package com.valbeto.features.onboard.ui

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.m_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.OnBoardFlowControllerDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import event.Event
import config.ConfigHolder
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import datastore.DataStoreFactory
import factories.ReadUseCaseFactory
import factories.RemoteDataSourceFactory
import factories.SyncUseCaseFactory
import factories.UpdateUseCaseFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import local.LocalDataSourceFactory
import timber.log.Timber
import modules.ModuleValueFactory
import app.update.ResultUnwrapper
import app.observers.ScreenObserver as OnBoardStateObserver
import app.onboard.ui.OnBoardControllerState
import app.onboard.ui.OnBoardControllerViewModel
import onboard.ViewModelCreator
import onboarddi.DatabaseDaoProvider
import onboarddi.OnBoardModule
import onboarddi.PreferenceStoreProvider
import onboarddi.RemoteDispatcherProvider
import onboarddi.RemoteServiceProvider
import onboarddi.UseCaseDispatcherProvider
import preferences.PreferencesFactory
import repository.RepositoryFactory
import viewmodelfactory.ViewModelFactoryProvider

class OnBoardFlowControllerFragment : BaseFragment() {

    /**
     * Decoded in onCreate from the fragment arguments with the serializer. requireArguments throws
     * if the fragment has no arguments, and reading this lateinit field before onCreate throws.
     */
    lateinit var onBoardFlowControllerDeepLinkData: OnBoardFlowControllerDeepLinkData

    /**
     * The viewModels delegate reads this field only when viewModel is first accessed, so viewModel
     * must not be touched before onCreate assigns it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment's ViewModelStore, so after a configuration change the existing
     * instance is returned and a newly built factory is not used for it.
     */
    private val viewModel: OnBoardControllerViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBoardFlowControllerDeepLinkData = m_2.b(
            requireArguments(),
            OnBoardFlowControllerDeepLinkData.serializer()
        ) as OnBoardFlowControllerDeepLinkData
        // Builds the onboarding dependency graph and the view model factory
        val context = requireContext()
        // The application object must be a BaseApplication, or this cast throws
        // ClassCastException.
        val coreComponent = (context.applicationContext as BaseApplication).provideCoreComponent()
        val coroutinesModule = CoroutinesModule()
        val appContextModule = AppContextModule(requireContext().applicationContext)
        val configHolder = ConfigHolder(1)
        val databaseModule = DatabaseModule(appContextModule, configHolder)
        val applicationContext = context.applicationContext
        // The && short-circuits, so this is true only on API 33 or higher with POST_NOTIFICATIONS
        // not granted. On API 32 it is false without any check; on API 34 with the permission
        // denied it is true.
        val needsNotificationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED
        val onBoardModule = OnBoardModule(applicationContext, needsNotificationPermission)
        val remoteDataSource = RemoteDataSourceFactory.create(
            RemoteServiceProvider(coreComponent),
            RemoteDispatcherProvider(coroutinesModule)
        )
        val databaseDao = DatabaseDaoProvider(databaseModule)
        val localDataSource = LocalDataSourceFactory(databaseDao, 8)
        val preferenceStore = PreferenceStoreProvider(coreComponent)
        val preferences = DoubleCheck.provider(PreferencesFactory(onBoardModule, preferenceStore, 3))
        val dataStore = DataStoreFactory(preferences, 5)
        val repository = RepositoryFactory(remoteDataSource, localDataSource, dataStore, 0)
        val useCaseDispatcher = UseCaseDispatcherProvider(coroutinesModule)
        val syncUseCase = SyncUseCaseFactory(repository, useCaseDispatcher, 10)
        val readUseCase = ReadUseCaseFactory(repository, useCaseDispatcher, 15)
        val updateUseCase = UpdateUseCaseFactory(repository, useCaseDispatcher, 15)
        val moduleValue = DoubleCheck.provider(ModuleValueFactory(onBoardModule, 6))
        val viewModelProvider = ViewModelCreator(syncUseCase, readUseCase, updateUseCase, moduleValue, 0)
        // Only OnBoardControllerViewModel is registered under its class key, so this map holds a
        // creator for that one class.
        val providerMapBuilder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        providerMapBuilder.put(OnBoardControllerViewModel::class.java, viewModelProvider)
        // The factory is fetched once through get and cast, and is assigned before any access to
        // viewModel.
        viewModelFactory = SingleCheck.provider(
            ViewModelFactoryProvider.create(providerMapBuilder.build())
        ).get() as ViewModelProvider.Factory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_onboard_flow_controller, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, and
        // a recreated view does not stack duplicate observers.
        viewModel.state.observe(viewLifecycleOwner, OnBoardStateObserver(this, 11))
        (ResultUnwrapper.getNavigationResult(this, "result") as Bundle?)?.let { bundle ->
            if (Timber.treeCount > 0) {
                // The string form of the key is logged only when at least one logger is
                // registered.
                Timber.log(Log.VERBOSE, null as Throwable?, "Navigation result ${bundle.get("navigation_result_key")}")
            }
            // The bundle just read is written back under the same "result" key before the branch
            // below runs.
            ResultUnwrapper.setNavigationResult(this, bundle, "result")
            // If the key is missing or holds any other value, no branch matches and the fragment
            // does nothing with the result.
            when (bundle.get("navigation_result_key")) {
                "rajya_selection_skipped" -> {
                    // When isGdprEnabled is true, a skip routes to the notification-permission
                    // step with false instead of closing. The success branch below passes true.
                    if (viewModel.isGdprEnabled) {
                        viewModel.mutableState.value =
                            Event(OnBoardControllerState.NotificationPermission(shouldOpenRajyaTab = false))
                    } else {
                        // Skipping without GDPR still marks onboarding complete but does not open
                        // the tab.
                        viewModel.closeController(isOnboardComplete = true, openRejyaTab = false)
                    }
                }

                "rajya_selection_closed" -> {
                    // Closing the selection ends the flow as not complete.
                    viewModel.closeController(isOnboardComplete = false, openRejyaTab = false)
                }

                "rajya_selection_success" -> {
                    if (viewModel.isGdprEnabled) {
                        viewModel.mutableState.value =
                            Event(OnBoardControllerState.NotificationPermission(shouldOpenRajyaTab = true))
                    } else {
                        // A successful selection without GDPR completes onboarding and asks for
                        // the tab to open.
                        viewModel.closeController(
                            isOnboardComplete = true,
                            openRejyaTab = true
                        )
                    }
                }

                "notification_permission_prompt_done", "notification_permission_prompt_skip" -> {
                    // Both prompt outcomes close with flags taken from the bundle.
                    // Bundle.getBoolean returns false for absent keys, so a result without them
                    // closes as incomplete and without the tab.
                    viewModel.closeController(
                        isOnboardComplete = bundle.getBoolean("isOnBoardCompleted"),
                        openRejyaTab = bundle.getBoolean("shouldOpenRajyaTab")
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
