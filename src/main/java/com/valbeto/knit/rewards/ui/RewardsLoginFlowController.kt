/*
 * A headless fragment that starts the rewards login flow and then acts on its outcome. `onCreate`
 * builds the view model factory by hand and logs an init event. If the rewards remote flag is on,
 * it navigates to the login-flow deep link; otherwise it pops itself. When the view is created
 * again, `onViewCreated` reads the `isLoginFlowSuccess` navigation result. On true it opens the
 * rewards action and marks itself to close on the next view creation; on false it pops; with no
 * result yet it waits.
 */
package com.valbeto.knit.rewards.ui

import app.actions.toDeepLinkAction
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import appmodule.AppModule
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.RewardLoginFlowDeeplinkData
import contextmodule.ApplicationContextModule
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import app.database.AppContextModule
import app.database.DatabaseModule
import app.ui.binding4.LoginFlowControllerBinding
import app.deeplink6.BundleLazy
import app.deeplink6.DeepLinkUtils
import migration.MigrationHolder
import tracking.NavigationHelper.navigate
import dispatcherfactory.DispatcherProviderFactory
import extensions.getNavigationResult
import extensions.getSection as getScreenName
import factories.BoundFactory
import factories.PairedFactory
import factories.RewardsRemoteDataSourceFactory as RemoteDataSourceFactory
import app.features.FeatureRegistry
import javax.inject.Provider
import timber.log.Timber
import modulefactories.ModuleProvisionFactory
import modulefactories.ModuleScopedFactory
import app.config.flags.RemoteConfigFlag
import rewardsdb.RewardsDbDataSourceFactory
import rewardsdi.AnalyticsDependency
import rewardsdi.DatabaseProviderDependency
import rewardsdi.DispatcherDependency
import rewardsdi.NetworkClientDependency
import rewardsdi.PreferencesDependency
import rewardsdi.RetrofitDependency
import rewardsdi.RewardsApiBinding
import rewardsdi.RewardsModule
import rewardsdi.RewardsRepositoryBinding
import rewardslocal.RewardsLocalDataSourceFactory
import rewards.login.RewardsLoginViewModel
import rewardsrepo.RewardsRepositoryFactory
import rewardsstore.RewardsStoreFactory
import viewmodelfactory.ViewModelFactoryProvider
import viewmodelfactories.ViewModelProvision

/**
 * Opens the login flow for rewards and, once the login succeeds, opens the rewards deep link.
 */
class RewardsLoginFlowController : BaseFragment() {
    /**
     * Parsed from the fragment arguments on first access; `requireArguments()` throws if the
     * fragment was created without arguments.
     */
    private val deeplinkData : RewardLoginFlowDeeplinkData by BundleLazy(RewardLoginFlowDeeplinkData::class) {
        requireArguments()
    }

    /**
     * Set after a successful login has opened the rewards action, so the next `onViewCreated` pops
     * this fragment instead of handling the result again.
     */
    private var shouldDestroyNow: Boolean = false

    /**
     * Must be assigned before `viewModel` is first read, because the `viewModels` delegate asks
     * for this factory when it creates the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RewardsLoginViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deep link source becomes the screen's source, and the rewards module receives this
        // screen info.
        val screenInfo = ScreenInfo(deeplinkData.source, SCREEN_NAME, getScreenName())
        // Builds the dependency graph for the view model factory by hand.
        val appModule = AppModule()
        val appComponent = (requireActivity().applicationContext as BaseApplication).getAppComponent()
        val databaseProvider = DatabaseModule(AppContextModule(requireContext().applicationContext), MigrationHolder(1))
        val rewardsModule = RewardsModule(requireContext().applicationContext, screenInfo)
        val localDataSourceFactory = RewardsLocalDataSourceFactory.create(
            DoubleCheck.provider(
                RewardsStoreFactory.create(
                    ApplicationContextModule(requireActivity().applicationContext),
                    PreferencesDependency(appComponent)
                )
            )
        )
        val dbDataSourceFactory = RewardsDbDataSourceFactory.create(
            DatabaseProviderDependency(databaseProvider),
            NetworkClientDependency(appComponent),
            DispatcherDependency(appComponent)
        )
        val retrofitDependency = RetrofitDependency(appComponent)
        val apiBinding = RewardsApiBinding(appModule)
        val repositoryFactory = RewardsRepositoryFactory.create(
            localDataSourceFactory,
            dbDataSourceFactory,
            RemoteDataSourceFactory.create(retrofitDependency, apiBinding)
        )
        val repositoryBinding = RewardsRepositoryBinding(appModule)
        val repositoryProvider = PairedFactory(repositoryFactory, repositoryBinding, 22)
        val boundFactory = BoundFactory.create(DoubleCheck.provider(ModuleProvisionFactory(rewardsModule, 7)), apiBinding)
        val scopedProvider = DoubleCheck.provider(ModuleScopedFactory(rewardsModule, 11))
        val analyticsDependency = AnalyticsDependency(appComponent)
        val analyticsProvider = PairedFactory(scopedProvider, analyticsDependency, 18)
        val dispatcherFactory = DispatcherProviderFactory.InstanceHolder.INSTANCE
        val viewModelProvider: Provider<ViewModel> = DoubleCheck.provider(
            ViewModelProvision(repositoryProvider, boundFactory, analyticsProvider, dispatcherFactory, 2)
        )
        // The map holds a single entry, so the factory built from it can only create
        // `RewardsLoginViewModel`.
        val viewModelMap = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelMap.put(RewardsLoginViewModel::class.java, viewModelProvider)
        // Unwraps the provider at once, so the field holds the factory itself, built from the
        // one-entry map.
        viewModelFactory = DoubleCheck.provider(
            InstanceFactory.create(ViewModelFactoryProvider.newInstance(viewModelMap.build()))
        ).get() as ViewModelProvider.Factory
        // This is the first read of `viewModel`, which creates it through the factory just
        // assigned; moving it above the assignment would throw.
        viewModel.telemetry.trackEvent(
            "Tech Log",
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "RewardsLoginFlow",
                "Tech Property 2" to "Init"
            )
        )
        // The flag value is cast directly, so a null or non-Boolean value throws here.
        if (FeatureRegistry.get(RemoteConfigFlag.IsRewardEnableFlag) as Boolean) {
            // Falls back to the source when no tracking event is given, e.g. a null
            // `trackingEvent` with source "home" sends "home" as the event name.
            val eventName = deeplinkData.trackingEvent ?: deeplinkData.source
            val deepLinkAction = LoginFlowControllerDeepLinkData(
                eventName, false, deeplinkData.loginMessage
            ).toDeepLinkAction()
            if (savedInstanceState == null) navigate(deepLinkAction, requireContext())
        } else {
            // With rewards off, the fragment removes itself without starting login.
            findNavController().navigateUp()
        }

    }

    /**
     * Inflates the controller layout only to give the fragment a view; no field keeps the binding.
     */
    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return LoginFlowControllerBinding.inflate(inflater, container)
            .root
    }

    /**
     * Logs the destroy event before calling super, while the view model is still reachable.
     */
    override fun onDestroy() {
        viewModel.telemetry.trackEvent(
            "Tech Log",
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "RewardsLoginFlow",
                "Tech Property 2" to "Destory"
            )
        )
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no login result has been posted yet, e.g. on the first view creation right
        // after `onCreate` started the login flow.
        val isLoginFlowSuccess = getNavigationResult("isLoginFlowSuccess") as Boolean?
        viewModel.telemetry.trackEvent(
            "Tech Log",
            mapOf(
                "Tech Event Name" to "loginStatusResult2",
                "Tech Property 1" to "RewardsLoginFlow",
                "Tech Property 2" to isLoginFlowSuccess.toString()
            )
        )
        if (Timber.treeCount > 0) Timber.log(
            Log.VERBOSE,
            null as Throwable?,
            " shouldDestroyNow $shouldDestroyNow RewardLoginFlowController"
        )
        // Checked before the login result, so a fragment that already opened the rewards action
        // pops on its next view creation whatever result is stored.
        if(shouldDestroyNow){
           findNavController().navigateUp()
            return
        }
        when {
            // Opens the rewards action from the deep link's action JSON as a new activity, tagged
            // with the same source.
            isLoginFlowSuccess == true -> {
                startActivity(
                    DeepLinkUtils.internalJsonNavigationIntent(
                        deeplinkData.actionJson,
                        deeplinkData.source
                    )
                )
                // Set after the activity is started, so the pop happens on the next
                // `onViewCreated`, not during this one.
                shouldDestroyNow = true
                viewModel.logDeviceInfoDataAnalytics()
            }

            // A failed or cancelled login pops this fragment; a null result falls through both
            // branches and does nothing.
            isLoginFlowSuccess == false -> {
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        private const val SCREEN_NAME: String = "Rewards Login Flow Controller"
    }
}
