/*
 * Drives the referral login flow by following navigation directions that its view model emits.
 * onCreate builds the view model factory by hand from the application's core component and a fresh
 * ReferralModule, then logs an init tech event. The view model's login-check and validation states
 * supply destinations, while its close event, the close button and a failed login result all
 * navigate up. A true login result, returned through navigation, starts the validation request in
 * the view model's scope. viewModelFactory must be assigned before viewModel is first read, so
 * onCreate has to run first.
 */
package com.valbeto.features.rewardsreferral.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import api.ApiServiceFactory
import appcontext.ContextFactory
import appcontext.TrackerFactory
import args.DeeplinkArgsLazy
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.ReferralLoginControllerDeeplinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import databinding.FragmentReferralFlowControllerBinding
import datasource.RemoteDataSourceFactory
import factory.LocalDataSourceFactory
import factory.LoginStatusFactory
import factory.ReferralAnalyticsFactory
import factory.ReferralCodeFactory
import kotlinx.coroutines.launch
import timber.log.Timber
import module.ReferralModule
import navresult.resultAuthState
import navresult.resultState
import network.NetworkModule
import provider.AppContextProvider
import provider.DispatcherProvider
import provider.PreferencesProvider
import provider.ReferralDaoProvider
import provider.RetrofitProvider
import repository.ReferralRepositoryFactory
import screen.ScreenInfoFactory
import screeninfo.ScreenInfoModule
import screensource.SourceScreenFactory
import usecase.ValidateReferralUseCaseFactory
import app.referral2.ReferralLoginControllerViewModel
import vmfactory.ReferralLoginControllerViewModelFactory

class ReferralLoginFlowControllerFragment : BaseFragment() {
    /**
     * When true, onActivityCreated navigates up and ignores any login result.
     */
    private var shouldNavigateUp = false
    /**
     * Read lazily by the viewModels delegate, so reading viewModel before onCreate assigns this
     * throws an uninitialized-property error.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view once the
     * view is gone.
     */
    private var binding: FragmentReferralFlowControllerBinding? = null
    /**
     * Parsed on first access from the fragment arguments; requireArguments throws if the fragment
     * was created without an arguments bundle.
     */
    private val navArgs by DeeplinkArgsLazy(ReferralLoginControllerDeeplinkData::class) { requireArguments() }
    private val viewModel: ReferralLoginControllerViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs.source fills both of the first two ScreenInfo fields.
        val screenInfo = ScreenInfo(
            navArgs.source,
            navArgs.source,
            resultAuthState(),
        )
        val referralModule = ReferralModule()
        val coreComponent = (requireActivity().applicationContext as BaseApplication).coreComponent()
        val screenInfoModule = ScreenInfoModule(screenInfo)
        val networkModule = NetworkModule()
        // Builds the dependency graph of the view model factory by hand
        val localDataSource = LocalDataSourceFactory.create(
            PreferencesProvider(coreComponent),
            ReferralDaoProvider(referralModule),
        )
        val dispatcher = DispatcherProvider(referralModule)
        val loginStatus = LoginStatusFactory(localDataSource, dispatcher, 17)
        val retrofit = RetrofitProvider(coreComponent)
        val apiService = ApiServiceFactory(networkModule, retrofit, 6)
        val remoteDataSource = RemoteDataSourceFactory(apiService, 9)
        val appContext = ContextFactory.create(AppContextProvider(coreComponent))
        val repository = ReferralRepositoryFactory(remoteDataSource, appContext, localDataSource, 5)
        val referralCode = ReferralCodeFactory(localDataSource, dispatcher, 17)
        val validateReferral = ValidateReferralUseCaseFactory(repository, dispatcher, referralCode, 0)
        val screenInfoProvider = ScreenInfoFactory(screenInfoModule, 6)
        val screenSource = SourceScreenFactory(screenInfoProvider, 6)
        val analyticsProvider = ReferralAnalyticsFactory.create(TrackerFactory.create(appContext), dispatcher)
        val viewModelProvider = dagger.internal.DoubleCheck.provider(
            ReferralLoginControllerViewModelFactory(loginStatus, validateReferral, screenSource, analyticsProvider, 2)
        )
        val viewModelMap = dagger.internal.MapProviderFactory.builder<Any?, Any?>(1)
        viewModelMap.put(ReferralLoginControllerViewModel::class.java, viewModelProvider)
        viewModelFactory = dagger.internal.DoubleCheck.provider(dagger.internal.SingleCheck.provider(SourceScreenFactory.viewModelFactory(viewModelMap.build())))
            .get() as ViewModelProvider.Factory
        // Init event, paired with the destroy event that onDestroy logs.
        val analytics = viewModel.rewardReferralTelemetry
        analytics.trackTechLog(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "ReferralLoginFlow",
                "Tech Property 2" to "Init",
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_referral_flow_controller, container, false)
        // id tracks the view that was checked last, so the exception names the missing one; with
        // ivClose present but progress_bar absent, id is progress_bar and the message names it.
        var id = R.id.ivClose
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
        if (ivClose != null) {
            id = R.id.progress_bar
            // The progress bar is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) != null) {
                // Assumes the layout root is a ConstraintLayout; any other root type throws
                // ClassCastException.
                val root = view as ConstraintLayout
                binding = FragmentReferralFlowControllerBinding(root, ivClose)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (shouldNavigateUp)
            findNavController().navigateUp()
        else {
            // A null result means no login screen has reported back yet, so nothing happens.
            val isLoginFlowSuccess =
                resultState<Boolean>("isLoginFlowSuccess")
            isLoginFlowSuccess?.let {
                if (it) {
                    // Logs only when at least one logger is registered.
                    if (Timber.treeCount > 0)
                        Timber.log(2, null as Throwable?, " isLoginSuccess")
                    // Runs in viewModelScope, so the request outlives the view; its outcome
                    // arrives through validationState.
                    viewModel.viewModelScope.launch {
                        viewModel.performValidationRequest()
                    }
                } else findNavController().navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and are not
        // stacked when it is recreated.
        viewModel.loginCheckState.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }
        viewModel.validationState.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // binding is non-null here because onCreateView either set it or threw.
        binding!!.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // Logged before super.onDestroy so the event is sent while the fragment is still fully
        // alive.
        val analytics = viewModel.rewardReferralTelemetry
        analytics.trackTechLog(
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "ReferralLoginFlow",
                "Tech Property 2" to "Destory",
            )
        )
        super.onDestroy()
    }

    private companion object {
        private const val DEFAULT_CODE = 0
    }
}
