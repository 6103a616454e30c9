/*
 * Hosts a close-only screen for a job-posting login flow. onCreate builds a provider graph by
 * hand, turns it into a view model factory and then logs an init event. onViewCreated watches the
 * view model's UI state and can leave through navigateUp. The view model is created lazily from
 * viewModelFactory, so the factory must be assigned before anything reads viewModel. The binding
 * is valid only between onCreateView and onDestroyView.
 */
package com.valbeto.features.jobs.ui.postjobcontroller

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.deeplink6.BundleLazy
import appcontext.ContextModuleProvider
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.PostJobsControllerDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import database.DatabaseProvider
import app.ui.binding4.LoginFlowControllerBinding
import app.repo.SingleDepProvider
import app.update.ResultUnwrapper
import timber.log.Timber
import data.remote.update.MapFactoryHelper
import app.deps.AppDependencies
import app.deps.DatabaseProvider as ComponentDependencyProvider
import app.deps.RepositoryProvider
import app.deps.SessionProvider
import app.bookmark.repository.MultiProvider
import repository.ProviderFactory
import app.factory.ComponentProvider
import app.factory.ServiceProvider
import app.di5.MultiProvider as ModuleProvider
import app.di5.ServiceFactory
import app.util2.AppUtils
import app.observers.UiStateObserver
import viewmodel.PostJobsControllerViewModel
import wrapper.WrappedProvider

internal class PostJobsControllerFragment : BaseFragment() {

    /**
     * Read from the fragment's arguments; its source field labels the screen info built in
     * onCreate.
     */
    private val deepLinkArgs: PostJobsControllerDeepLinkData by BundleLazy(PostJobsControllerDeepLinkData::class) { requireArguments() }

    /**
     * Lazy: the factory lambda runs on first access, so reading viewModel before viewModelFactory
     * is set would hit an uninitialized lateinit.
     */
    private val viewModel: PostJobsControllerViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Set in onCreate before the view model is first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: LoginFlowControllerBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding: LoginFlowControllerBinding get() = _binding!!

    /**
     * Set once the deep link that the view model posted has been opened; checked once each time the view is created.
     */
    internal var shouldDestroyNow: Boolean = false

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds this screen's dependency graph and injects the view model factory
        val screenInfo = ScreenInfo(
            deepLinkArgs.source,
            "Post Jobs Login Flow Controller",
            ResultUnwrapper.referrer(this)
        )
        val coroutinesModule = CoroutinesModule()
        val appComponent = (requireActivity().applicationContext as BaseApplication).getCoreComponent()
        val appDependencies = AppDependencies(requireActivity().applicationContext, screenInfo)
        // Wrapped once and shared by contextModuleProvider, serviceFactory and the text-resource
        // check below, so all of them get this same provider instance.
        val appContextProvider = DoubleCheck.provider(DatabaseProvider(appDependencies, 6))
        val sessionServiceProvider = ServiceProvider.forSixth(ComponentProvider.create(SessionProvider(appComponent)))
        val repositoryProvider = RepositoryProvider(coroutinesModule)
        val repositoryFactory = ProviderFactory.create(sessionServiceProvider, repositoryProvider)
        val componentDependencyProvider = ComponentDependencyProvider(appComponent)
        val singleDepProvider = SingleDepProvider(componentDependencyProvider, 4)
        val wrappedProvider = WrappedProvider(singleDepProvider, 2)
        val wrappedFactory = ProviderFactory(wrappedProvider, repositoryProvider, 5)
        val moduleProvider = DoubleCheck.provider(ModuleProvider(appDependencies, 4))
        val serviceProvider = ServiceProvider(moduleProvider, 2)
        val contextModuleProvider = ContextModuleProvider(appDependencies, appContextProvider, 5)
        val serviceFactory = ServiceFactory(appDependencies, appContextProvider, 3)
        // Combines the factories and providers built above into the single source of
        // PostJobsControllerViewModel instances.
        val viewModelProvider = DoubleCheck.provider(
            MultiProvider(
                repositoryFactory,
                wrappedFactory,
                serviceProvider,
                moduleProvider,
                contextModuleProvider,
                serviceFactory,
                1
            )
        )
        // The map holds one entry, the view model class keyed to its provider, and is turned into
        // the factory below.
        val viewModelMap = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        @Suppress("UNCHECKED_CAST")
        viewModelMap.put(PostJobsControllerViewModel::class.java, viewModelProvider as javax.inject.Provider<ViewModel>)
        val viewModelFactoryProvider =
            DoubleCheck.provider(SingleCheck.provider(MapFactoryHelper.create(viewModelMap.build())))
        // Requires the application context to be non-null before the factory is handed out.
        AppUtils.checkNotNull(appContextProvider.get())
        // Must come before the first viewModel access below, because the lazy viewModels delegate
        // reads this field.
        viewModelFactory = viewModelFactoryProvider.get()

        // First viewModel access, which creates or retrieves the view model through the factory
        // just assigned, then logs an Init status event.
        viewModel.tracker.trackEvent(
            "Tech Log",
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "PostJobsLoginFlow",
                "Tech Property 2" to "Init"
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Stored in _binding so binding can reach the views until onDestroyView clears it.
        _binding = LoginFlowControllerBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        // Pairs with the init event logged in onCreate and marks the end of this controller's
        // lifecycle.
        viewModel.tracker.trackEvent(
            "Tech Log",
            mapOf(
                "Tech Event Name" to "loginControllerStatus",
                "Tech Property 1" to "PostJobsLoginFlow",
                "Tech Property 2" to "Destory"
            )
        )
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive while the
        // fragment instance remains.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer is removed with the view; opening the posted
        // deep link marks the screen for exit.
        viewModel.uiState.observe(viewLifecycleOwner, UiStateObserver(this, 5))
        // Logs only when at least one logging tree is present.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, " shouldDestroyNow $shouldDestroyNow PostJobsControllerFragment")
        }
        // When set, pops back and skips installing the close listener.
        if(shouldDestroyNow){
            findNavController().navigateUp()
            return
        }
        binding.apply {
            // The close icon leaves the screen the same way as the exit path above.
            closeIcon.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }
}
