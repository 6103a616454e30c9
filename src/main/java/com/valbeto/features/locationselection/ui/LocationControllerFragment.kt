/*
 * Routes the user either to the city flow or to GPS selection, based on a check the view model
 * makes, and relays what those flows return to its own caller. onCreate builds the factory and at
 * once launches the check with the deep link's openCityIfRajyaSelected flag. The view model's
 * answer arrives through controllerEventsLive, observed in onViewCreated, and causes navigation
 * that carries the event's deep-link source. When the user comes back, a pending "result" bundle
 * has its city_selection_* key mapped to the matching rajya_selection_* key and is passed upward.
 */
package com.valbeto.features.locationselection.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.context.AppContextHolder
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.ui.citylocation.showGdprConsent
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.LocationControllerDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import app.categorygrid.RajyaSelectionComponent as AppComponent
import app.context4.ContextHolder
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink6.BundleLazy
import extensions.navigationResult
import extensions.screenName
import extensions.setNavigationResult
import kotlinx.coroutines.launch
import timber.log.Timber
import migration.MigrationHolder
import app.locationselection.viewmodel.LocationControllerViewModel

class LocationControllerFragment : BaseFragment() {
    /**
     * Created lazily from viewModelFactory. onCreate assigns the factory before the coroutine
     * below first reads viewModel.
     */
    private val viewModel: LocationControllerViewModel by viewModels { viewModelFactory }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Kept as the delegate object and read through getDeepLinkData, which parses the arguments on
     * its first call and needs them to be present.
     */
    private val deepLinkDataLazy = BundleLazy(LocationControllerDeepLinkData::class) { requireArguments() }

    fun getDeepLinkData(): LocationControllerDeepLinkData = deepLinkDataLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Timber.treeCount > 0) Timber.log(Log.DEBUG, null as Throwable?, "GDPR : locationControllerFragment : view created")

        // Both branches assert deeplinkSource with !!, so a state arriving with a null source
        // throws NullPointerException.
        viewModel.controllerEventsLive.observe(viewLifecycleOwner) { unhandled ->
            // Handled once, so coming back to this screen doesn't route again
            val event = unhandled.getContentIfNotHandled()
            when (event) {
                is LocationControllerViewModel.LocationControllerUiState.GoToCityScreenState -> {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.DEBUG, null as Throwable?, "GDPR : locationControllerFragment : movingToCity : ${event.deeplinkSource}")
                    }
                    findNavController().navigate(
                        LocationControllerFragmentDirections.actionLocationControllerFragmentToCityControllerFragment(
                            deeplinkPdpData = event.deeplinkSource!!
                        )
                    )
                }

                is LocationControllerViewModel.LocationControllerUiState.GoToGpsSelection -> {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.DEBUG, null as Throwable?, "GDPR : locationControllerFragment : movingToGPS : ${event.deeplinkSource}")
                    }
                    findNavController().navigate(
                        LocationControllerFragmentDirections.actionLocationControllerFragmentToGPSSelectionFragmentNavigation(
                            deeplinkPdpData = event.deeplinkSource!!
                        )
                    )
                }

                else -> {
                }
            }
            // The GDPR consent over the next step where onboarding still needs it, as UiStateObserver 7 asks for it
            if (event != null && getDeepLinkData().showGdprConsent) lifecycleScope.launch { showGdprConsent() }
        }

        // The bundle is read on each onViewCreated, including when the user returns from the city
        // or GPS flow.
        val bundle = navigationResult("result") as Bundle?
        bundle?.let {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Navigation result : Location Controller :  ${it.get("navigation_result_key")}")
            }
            setNavigationResult(it, "result") // Set the navigation result again
            // Navigate according to the result key
            when (it.get("navigation_result_key")) {
                "city_selection_skipped" -> navigateBackWithResult("rajya_selection_skipped")
                "city_selection_closed" -> navigateBackWithResult("rajya_selection_closed")
                "city_selection_success" -> navigateBackWithResult("rajya_selection_success")
                else -> findNavController().navigateUp() // Default case
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        val screenInfo = ScreenInfo(getDeepLinkData().source, getDeepLinkData().source, screenName())
        val contextHolder = ContextHolder(context.applicationContext, screenInfo)
        val appContextHolder = AppContextHolder(requireContext().applicationContext)
        val coroutinesModule = CoroutinesModule()
        val coreComponent = (context.applicationContext as BaseApplication).coreComponent()
        val databaseModule = DatabaseModule(AppContextModule(context.applicationContext), MigrationHolder(1))
        viewModelFactory = AppComponent(
            contextHolder,
            appContextHolder,
            coreComponent,
            coroutinesModule,
            databaseModule
        ).viewModelFactoryProvider.get()

        val openCityIfRajyaSelected = getDeepLinkData().openCityIfRajyaSelected
        // Started from onCreate, before the view exists. Its outcome is only acted on through the
        // observer registered in onViewCreated.
        viewModel.viewModelScope.launch {
            viewModel.checkControllerEventContinuation(openCityIfRajyaSelected)
        }

    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Plain inflation with no binding, because this screen only routes and has no controls of
        // its own.
        return inflater.inflate(R.layout.fragment_location_controller, container, false)
    }

    fun navigateBackWithResult(result: String) {
        // Same result contract as the GPS screen: the string goes under "navigation_result_key" in
        // the "result" slot, and then this screen pops.
        setNavigationResult(bundleOf("navigation_result_key" to result), "result")
        findNavController().navigateUp() // Navigate back to the previous screen
    }

}
