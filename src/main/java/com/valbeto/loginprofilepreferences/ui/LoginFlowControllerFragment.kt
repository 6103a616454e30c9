/*
 * Hosts the login flow. It decodes the deep link arguments and wires the login dependency graph by
 * hand to build a factory for LoginViewModel. It then drives the flow by turning view-model state
 * and navigation results into LoginControllerState events, which LoginControllerStateObserver
 * consumes. The viewModels delegate asks for viewModelFactory lazily on first access, so onCreate
 * must assign the factory before anything reads viewModel. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.valbeto.loginprofilepreferences.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.database.AppContextModule
import app.ui.base.BaseFragment
import base.ScreenSourceInfo
import cache.CacheFactory
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import common.clearNavigationResult
import common.getNavigationResult
import common.screenName
import event.Event
import coroutines.CoroutinesModule
import data.RepositoryProvider
import app.ui.binding4.LoginFlowControllerBinding
import factories.ApiServiceFactory
import factories.DataSourceFactory
import kotlinx.coroutines.launch
import local.LocalPreferences
import local.PreferenceRepository
import timber.log.Timber
import logindi.LoginAnalyticsProvider
import logindi.LoginApiProvider
import logindi.LoginConfigProvider
import logindi.LoginDatabaseProvider
import logindi.LoginDispatcherProvider
import logindi.LoginIoDispatcherProvider
import logindi.LoginModule
import logindi.LoginNetworkProvider
import logindi.LoginPreferencesProvider
import app.login.LoginControllerState
import app.login.LoginViewModel
import app.login.LoginFlowSkippedCoroutine
import app.login.ShowCloseButtonCoroutine
import com.valbeto.features.newsfeed.detail.ui.NewsDetailUiObserver
import loginflow.LoginViewModelFactory
import migration.MigrationHolder
import modules.ModuleFactory
import providers.ModuleProvider
import repositories.RepositoryFactory
import repositories.ServiceFactory
import app.factory2.ServiceFactory as SessionFactory
import repositories.UserFactory
import sources.RemoteSourceFactory
import state.StateFactory
import usecases.UseCaseFactory
import viewmodelfactory.ViewModelFactoryProvider

class LoginFlowControllerFragment : BaseFragment() {

    /**
     * Set in onCreateView and set back to null in onDestroyView, so the binding!! reads hold only
     * while the view exists.
     */
    var binding: LoginFlowControllerBinding? = null
    /**
     * Decoded in onCreate. onViewCreated and the login_success branch read it, so both depend on
     * onCreate having run first.
     */
    private lateinit var loginFlowControllerDeepLinkData: LoginFlowControllerDeepLinkData

    /**
     * Assigned at the end of the graph built in onCreate. If viewModel were read before this
     * assignment, the delegate would hit an uninitialized lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: LoginViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginFlowControllerDeepLinkData =
            m_2.b(requireArguments(), LoginFlowControllerDeepLinkData.serializer())

        // Both the original event source and the clicked-from value come from the deep link's
        // source field.
        val screenSourceInfo = ScreenSourceInfo(
            originalEventSource = loginFlowControllerDeepLinkData.source,
            clickedFrom = loginFlowControllerDeepLinkData.source,
            screenName = screenName
        )

        // Dependency graph of the login flow, wired by hand
        val context = requireContext()
        val appComponent = (context.applicationContext as BaseApplication).appComponent()
        val coroutinesModule = CoroutinesModule()
        val localPreferences = LocalPreferences(requireContext().applicationContext)
        val migrationHolder = MigrationHolder(1)
        val preferenceRepository = PreferenceRepository(localPreferences, migrationHolder)
        val loginModule = LoginModule(context.applicationContext, screenSourceInfo)
        val appContextModule = AppContextModule(requireContext().applicationContext)
        val apiServiceFactory =
            ApiServiceFactory.create(DataSourceFactory.create(LoginApiProvider(appComponent)))
        val dispatcherProvider = LoginDispatcherProvider(coroutinesModule)
        val repositoryFactory = RepositoryFactory.create(apiServiceFactory, dispatcherProvider)
        val cacheFactory = CacheFactory.create(
            dagger.internal.DoubleCheck.provider(RepositoryProvider.create(appContextModule, LoginDatabaseProvider(appComponent)))
        )
        val remoteSourceFactory = RemoteSourceFactory.create(
            LoginPreferencesProvider(preferenceRepository),
            LoginAnalyticsProvider(appComponent),
            LoginConfigProvider(appComponent)
        )
        val serviceFactory = ServiceFactory.create(
            LoginNetworkProvider(appComponent),
            LoginIoDispatcherProvider(coroutinesModule)
        )
        val useCaseFactory = UseCaseFactory.create(cacheFactory, remoteSourceFactory, serviceFactory)
        val loginRepositoryFactory = RepositoryFactory(useCaseFactory, dispatcherProvider, 22)
        val sessionFactory = SessionFactory(apiServiceFactory, dispatcherProvider, 26)
        val userFactory = UserFactory(serviceFactory, dispatcherProvider, 17)
        val stateFactory = StateFactory(loginModule, 13)
        val moduleFactory = dagger.internal.DoubleCheck.provider(ModuleFactory(loginModule, 12))
        val moduleProvider = dagger.internal.DoubleCheck.provider(ModuleProvider(loginModule, 16))
        val loginViewModelFactory = LoginViewModelFactory(
            repositoryFactory,
            loginRepositoryFactory,
            sessionFactory,
            userFactory,
            stateFactory,
            moduleFactory,
            moduleProvider
        )
        // A one-entry map that pairs LoginViewModel with its factory. viewModelFactory is built
        // from this map.
        val viewModelProviders = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelProviders.put(LoginViewModel::class.java, loginViewModelFactory)
        viewModelFactory = dagger.internal.SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build())).get()

        // First access to viewModel, which creates it through the factory assigned just above.
        viewModel.logLoginControllerInit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFlowControllerBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroy() {
        // Sent each time the fragment is destroyed, before super.onDestroy runs.
        viewModel.loginFlowControllerTelemetry.logTechEvent(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "StandardLoginFlow",
                "Tech Property 2" to "Destory"
            )
        )
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed through viewLifecycleOwner, so the observer is removed with the view and
        // registered again for each new view.
        viewModel.state.observe(
            viewLifecycleOwner,
            NewsDetailUiObserver(3, this, loginFlowControllerDeepLinkData)
        )

        // When nothing is stored under "result", the whole dispatch is skipped.
        getNavigationResult<Bundle>("result")?.let { result ->
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Navigation result ${result["navigation_result_key"]}")
            }

            // Runs before the branch below, which works only from the result bundle already read.
            clearNavigationResult(result, "result")
            // A missing or unknown key matches no branch and does nothing. The three user-profile
            // outcomes all emit Shown, and category_pref_completed closes the flow with true.
            when (result["navigation_result_key"]) {
                "login_skipped" -> {
                    // compareAndSet(false, true) lets a skip through only while preFetchInProgress
                    // is false; a repeated login_skipped after that launches nothing. The
                    // coroutine runs in viewModelScope, so it is not tied to this view.
                    if (viewModel.preFetchInProgress.compareAndSet(false, true)) {
                        viewModel.viewModelScope.launch {
                            LoginFlowSkippedCoroutine(viewModel).execute()
                        }
                    }
                }

                "login_closed" -> {
                    // The same guard on refreshInProgress means the close event with false is
                    // emitted only when the flag was still false.
                    if (viewModel.refreshInProgress.compareAndSet(false, true)) {
                        viewModel.mutableState.value =
                            Event(LoginControllerState.CloseLoginControllerFlow(false))
                    }
                }

                "login_success" -> {
                    // Hands the deep link's skipReferralValidationWM value to the view model.
                    viewModel.onLoginStateChanged(loginFlowControllerDeepLinkData.skipReferralValidationWM)
                }

                "user_profile_success" -> viewModel.mutableState.value =
                    Event(LoginControllerState.Shown)

                "user_profile_skipped" -> viewModel.mutableState.value =
                    Event(LoginControllerState.Shown)

                "user_profile_closed" -> viewModel.mutableState.value =
                    Event(LoginControllerState.Shown)

                "category_pref_completed" -> viewModel.mutableState.value = Event(
                    LoginControllerState.CloseLoginControllerFlow(true)
                )
            }
        }

        // The close icon logs a UI interaction event and then closes the flow with true, the same
        // value category_pref_completed uses.
        binding!!.closeIcon.setOnClickListener {
            viewModel.logLoginFlowEVs(
                eventName = EventConstants.EVENT_LOGIN_UI_INTERACTION,
                eventProperties = mapOf(
                    "interaction" to "Close",
                ),
                techEvents = mapOf(Constants.EVENT_LABEL to EventConstants.TE_LABEL_LOGIN_FLOW_CONTROLLER)
            )

            viewModel.mutableState.value = Event(LoginControllerState.CloseLoginControllerFlow(true))
        }

        // Launched in the view's lifecycleScope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ShowCloseButtonCoroutine(this@LoginFlowControllerFragment).execute()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
