/*
 * Hosts the e-paper entry screen. onCreate builds the view-model factory by hand, onCreateView
 * inflates the layout, and onViewCreated observes UI state and turns any pending navigation result
 * into an event on the shared view model. The factory must be assigned before the lazily created
 * view model is first read, and that first read happens in onViewCreated, after onCreate. Each
 * result is read by key, consumed and then cleared, so one result is handled only once.
 */
package com.valbeto.epaper.epapermain.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.valbeto.libraries.core.basecomponent.BaseApplication
import injection.EpaperComponent
import providers.ContextModule
import services.ServiceModule
import app.di2.AppDependencies
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import databinding.FragmentEpaperMainBinding
import epaper.db.EpaperDatabaseAccessor
import kotlinx.coroutines.launch
import migration.MigrationHolder
import module.EpaperModule
import navigation.clearCallbackResult
import navigation.consumeCallbackResult
import navigation.getResult
import navigation.getSectionName
import app.observers.UiStateObserver
import provider.ContextProvider
import timber.log.Timber
import epaper.viewmodel.EpaperShareViewModel
import epaper.viewmodel.NavigationEvent

internal class EpaperMainFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * viewModels calls this lambda only when the view model is first accessed, so viewModelFactory
     * must already be set by onCreate; otherwise the lateinit read throws.
     */
    private val viewModelLazy: Lazy<EpaperShareViewModel> =
        viewModels { viewModelFactory }

    private val viewModel: EpaperShareViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sectionName = getSectionName()
        val screenInfo = ScreenInfo("e-Paper", "e-Paper", sectionName)

        // The application context must be a BaseApplication, or this cast throws
        // ClassCastException.
        val coreComponent = (requireContext().applicationContext as BaseApplication).coreComponent()
        val coroutinesModule = CoroutinesModule()
        val epaperDatabaseAccessor = EpaperDatabaseAccessor(ContextProvider(requireContext()))
        val databaseModule = DatabaseModule(
            AppContextModule(requireContext().applicationContext),
            MigrationHolder(1)
        )
        val appDependencies = AppDependencies(requireContext(), screenInfo)

        // A new component graph is built on every onCreate, including after recreation, and only
        // the factory it provides is kept.
        viewModelFactory = EpaperComponent(
            appDependencies,
            ServiceModule(),
            (requireContext().applicationContext as BaseApplication).appComponent,
            ContextModule(platform.ContextProvider(requireContext())),
            coroutinesModule,
            databaseModule
        ).viewModelFactoryProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The check skips building the message when no logging tree is planted.
        if (Timber.treeCount > 0) {
            Timber.tag("EpaperTag").v("Epaper Main Fragment OnCreateView")
        }
        val binding =
            FragmentEpaperMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.uiStateLiveData.observe(viewLifecycleOwner, UiStateObserver(this, 3))
        // A null bundle means no pending result, so nothing is dispatched; the login controller's
        // result comes alone, with no bundle, and is read as one with no key (the else branch).
        (getResult<Bundle>("result") ?: getResult<Boolean>("isLoginFlowSuccess")?.let { Bundle() })?.let {
            if (Timber.treeCount > 0) {
                Timber.v(
                    "Navigation result : EpaperMainFragment : " +
                            "${it.get("navigation_result_key")}"
                )
            }
            consumeCallbackResult(it, "result")
            // Both rajya selection outcomes other than closed lead to the city picker, closing
            // rajya selection shows the e-paper, and both subscription intro keys require login.
            when (it.get("navigation_result_key")) {
                "rajya_selection_skipped", "rajya_selection_success" -> {
                    viewModel.sendNavigationEvent(NavigationEvent.CityPicker)

                }

                "rajya_selection_closed" -> {
                    viewModel.sendNavigationEvent(NavigationEvent.ShowEpaper)
                }

                "subscription_intro_close" -> {
                    viewModel.sendNavigationEvent(NavigationEvent.LoginRequired)
                }

                "subscription_intro_open_epaper" -> {
                    viewModel.sendNavigationEvent(NavigationEvent.LoginRequired)
                }
                else -> {
                    //check if it's login flow result
                    getResult<Boolean>("isLoginFlowSuccess")?.let { isLoginFlow ->
                        if (isLoginFlow) {
                            // checkSubscription is a suspend call, so it runs in viewModelScope,
                            // which is tied to the view model rather than the view.
                            viewModel.viewModelScope.launch {
                                viewModel.checkSubscription()
                            }
                        } else {
                            viewModel.sendNavigationEvent(NavigationEvent.ShowEpaper)
                        }
                    }
                }
            }
            // Emptying the bundle and clearing the stored result keeps a later onViewCreated from
            // dispatching the same navigation again.
            it.clear()
            clearCallbackResult(it)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
