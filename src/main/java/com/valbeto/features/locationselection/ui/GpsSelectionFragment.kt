/*
 * Lets the user pick a location either by GPS or by choosing a city manually, and hands the
 * outcome back to the previous screen as a navigation result. onCreate builds the view-model
 * factory before anything reads the view model, and onCreateView inflates the binding.
 * onViewCreated wires the buttons to the view model and observes its LiveData streams, which drive
 * permission handling, location fetching, error toasts and navigation. The GPS path runs
 * requestLocationPermission, then fetchGpsLocation. When a system intent is launched for a result,
 * onActivityResult picks the flow back up. Outcomes travel through a "result" bundle whose
 * "navigation_result_key" holds a string such as "gps_selection_success".
 */
package com.valbeto.features.locationselection.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.context.AppContextHolder
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.ui.citylocation.GpsSelectionBackCallback
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.GpsSelectionDeepLinkData
import com.valbeto.libraries.actions.data.LocationControllerDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.button.MaterialButton
import app.categorygrid.RajyaSelectionComponent as AppComponent
import app.context4.ContextHolder
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.ui.binding7.GpsSelectionBinding as FragmentGpsSelectionBinding
import app.deeplink6.BundleLazy
import extensions.navigationResult
import extensions.requestPermission
import extensions.screenName
import extensions.setNavigationResult
import kotlinx.coroutines.launch
import timber.log.Timber
import migration.MigrationHolder
import navigator.openScreen
import routing.deepLinkOf
import viewmodel.CityNavigationEvent
import viewmodel.GpsSelectionContinuation
import app.locationselection.viewmodel.GpsSelectionViewModel
import app.locationselection.viewmodel.FindValidCityCoroutine2
import app.locationselection.viewmodel.SaveGpsLocationCoroutine
import com.valbeto.libraries.geolocation.data.GeoLocationData
import app.ui.citylocation.GpsSelectionObserver
import com.google.android.material.snackbar.Snackbar
import geolocation.GpsResult

class GpsSelectionFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions below only hold
     * while the view exists.
     */
    @JvmField var binding: FragmentGpsSelectionBinding? = null
    @JvmField var alertDialog: AlertDialog? = null

    /**
     * Assigned in onCreate. It must be set before viewModel is first read, because the viewModels
     * delegate calls this factory lambda lazily on first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: GpsSelectionViewModel by viewModels { viewModelFactory }

    /**
     * Parsed lazily from the fragment arguments. Its first read in onCreate therefore needs
     * arguments, or requireArguments throws.
     */
    val deepLinkData: GpsSelectionDeepLinkData by BundleLazy(GpsSelectionDeepLinkData::class) {
        requireArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three buttons sit in separate included layouts (selection and location), so each is
        // looked up under its own container.
        binding!!.layoutGpsSelection.findViewById<MaterialButton>(R.id.btn_choose_gps_location).setOnClickListener {
            requestLocationPermission()
        }

        binding!!.layoutGpsSelection.findViewById<MaterialButton>(R.id.btn_choose_self_location).setOnClickListener {
            viewModel.cityClick()
        }

        binding!!.layoutGpsLocation.findViewById<MaterialButton>(R.id.btn_done).setOnClickListener {
            viewModel.gpsLocationDoneClick()
        }

        // Each new geolocation value is pushed into the binding variable so the layout can show
        // it.
        viewModel.geoLocationDataLiveData.observe(viewLifecycleOwner, Observer {
            binding?.geolocationViewModel = it
            onGeoLocation(it)
        })
        viewModel.gpsSelectionStateLiveData.observe(viewLifecycleOwner, GpsSelectionObserver(this, 1))
        viewModel.navigationEventLiveData.observe(viewLifecycleOwner, GpsSelectionObserver(this, 0))

        // Both states close this screen and differ only in the string returned. For example,
        // DoneState sends "gps_selection_success" and CityReSelectionState sends
        // "gps_selection_skipped".
        viewModel.selectionDoneLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is GpsSelectionContinuation.CityReSelectionState -> {
                    navigateBackWithResult("rajya_selection_skipped")
                }
                is GpsSelectionContinuation.DoneState -> {  // Navigate to returning screen
                    navigateBackWithResult("rajya_selection_success")
                }
                else -> {
                    // Do nothing
                }
            }
        })

        // Granted starts the fetch, denied shows the message carried by the event, and rejected
        // cancels through the view model. A launcher response starts its intent, if any, under
        // request code 104, which is the only code onActivityResult handles.
        viewModel.gpsManagerState.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is GpsResult.Resolvable ->
                    startIntentSenderForResult(event.pendingIntent.intentSender, 104, null, 0, 0, 0, null)
                is GpsResult.Unresolvable -> {
                    showManualSelection()
                    navigateBackWithResult("rajya_selection_skipped")
                }
                null -> Unit
            }
        })

        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "Navigation result : gps : function called")
        // A result left by a later screen is published again under "result". On
        // "rajya_selection_skipped" or "rajya_selection_success" this screen also navigates up, so
        // the result is passed one level further back. Any other key, or no bundle, leaves the
        // screen open.
        val bundle = navigationResult("result") as Bundle?
        bundle?.let {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Navigation result : gps : ${it.get("navigation_result_key")}")
            }
            setNavigationResult(it, "result") // Set the navigation result again
            when (it.get("navigation_result_key")) {
                "rajya_selection_skipped" -> findNavController().navigateUp()
                "rajya_selection_success" -> findNavController().navigateUp()
                else -> {
                    // Do nothing
                }
            }
        }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again when the view is recreated.
        val onBackPressedCallback = GpsSelectionBackCallback(this)
        // Add the callback to the Fragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { message -> Snackbar.make(binding!!.root, message, Snackbar.LENGTH_LONG).show() }
        })
        // Only GoToSavedLocationEvent navigates, into the city flow. Other events are ignored
        // here.
        viewModel.cityNavigationLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                CityNavigationEvent.GoToSavedLocationEvent -> {
                    if (Timber.treeCount > 0) Timber.log(Log.DEBUG, null as Throwable?, "Navigation event called.")
                    findNavController().navigate(
                        GpsSelectionFragmentDirections.actionGpsSelectionFragmentToCityNavigation()
                    )
                }

                else -> {
                    // Do nothing
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bindingV = FragmentGpsSelectionBinding.inflate(inflater, container, false)
        this.binding = bindingV
        return bindingV.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast to BaseApplication throws ClassCastException if the application is of another
        // type.
        val applicationContext: Context = requireContext().applicationContext
        val screenInfo = ScreenInfo(deepLinkData.source, deepLinkData.source, screenName())
        val contextHolder = ContextHolder(applicationContext, screenInfo)
        val appContextHolder = AppContextHolder(requireContext().applicationContext)
        val coroutinesModule = CoroutinesModule()
        val coreComponent = (applicationContext as BaseApplication).coreComponent()
        val databaseModule = DatabaseModule(AppContextModule(applicationContext), MigrationHolder(1))
        // Built here, in onCreate, so the factory exists before onViewCreated first touches
        // viewModel.
        viewModelFactory = AppComponent(
            contextHolder,
            appContextHolder,
            coreComponent,
            coroutinesModule,
            databaseModule
        ).viewModelFactoryProvider.get()
    }

    @SuppressLint("MissingPermission")
    fun fetchGpsLocation() {
        // The loading layout is shown and the other two are hidden. The bounce animation is set to
        // repeat without end, restarting each cycle.
        binding!!.layoutGpsLoading.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        binding!!.layoutGpsLoading.findViewById<ImageView>(R.id.img_location).startAnimation(animation)
        binding!!.layoutGpsLocation.visibility = View.GONE
        binding!!.layoutGpsSelection.visibility = View.GONE
        // Launched in viewModelScope rather than a view-bound scope, so the fetch survives view
        // recreation and ends only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.fetchLocationContinuation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, since the fragment instance can
        // outlive its view.
        binding = null
    }

    override fun onDestroy() {
        // Any dialog still showing is dismissed and the reference dropped before the fragment is
        // destroyed.
        if (alertDialog != null && alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
            alertDialog = null
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 104 is handled. On cancel, the explanation message is shown. On OK,
        // the confirmation message is shown and the location fetch starts in its own coroutine, so
        // the fetch does not wait on the message.
        if (requestCode == 104 && resultCode == Activity.RESULT_CANCELED) {
            val locationOffMessage =
                getString(R.string.permission_denied_explanation)
            viewModel.viewModelScope.launch {
                viewModel.showInfoMessageContinuation(locationOffMessage)
            }
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            val locationOnMessage =
                getString(R.string.msg_on_location_on)
            viewModel.viewModelScope.launch {
                viewModel.showInfoMessageContinuation(locationOnMessage)
            }
            viewModel.viewModelScope.launch {
                viewModel.permissionFetchLocationContinuation()
            }
        }
    }

    fun requestLocationPermission() {
        // When fine location is not yet granted, the request goes through requestPermission.
        // Otherwise the fetch starts directly.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The second and third lambdas both open the location controller screen by deep link
            // with the flag true. The last lambda starts the fetch.
            requestPermission(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                { it.proceed() },
                {
                    deepLinkOf(LocationControllerDeepLinkData("Location Selection Screen", true))
                        .openScreen(requireContext())
                },
                {
                    deepLinkOf(LocationControllerDeepLinkData("Location Selection Screen", true))
                        .openScreen(requireContext())
                },
                { fetchGpsLocation() }
            )
            // Runs right after requestPermission returns, so telemetry is recorded for every
            // request whatever the user later answers.
            viewModel.locationSelectionTelemetry.onPermissionRequested("Location Selection Screen")
        } else {
            fetchGpsLocation()
        }
    }

    /**
     * Navigates back to the previous screen with a result.
     */
    fun navigateBackWithResult(result: String) {
        // Uses the same key and "result" slot that onViewCreated reads on the screens above.
        val bundle = bundleOf("navigation_result_key" to result)
        setNavigationResult(bundle, "result")
        findNavController().navigateUp()
    }

    /** Both the loading and the found-location layouts give way to choosing by hand */
    fun showManualSelection() {
        binding!!.layoutGpsLoading.visibility = View.GONE
        binding!!.layoutGpsLocation.visibility = View.GONE
        binding!!.layoutGpsSelection.visibility = View.VISIBLE
    }

    /**
     * A fix with addresses goes to the server's check of the city, and its first address is
     * tracked and saved; a fix without any leaves the choice to the user.
     */
    private fun onGeoLocation(geoLocationData: GeoLocationData?) {
        if (geoLocationData == null || geoLocationData.addressList.isEmpty()) {
            showManualSelection()
            navigateBackWithResult("rajya_selection_skipped")
            viewModel.locationSelectionTelemetry.trackLocationNotFound("Location Selection Screen")
            return
        }
        viewModel.viewModelScope.launch { FindValidCityCoroutine2(viewModel, geoLocationData).run(this) }
        viewModel.locationSelectionTelemetry.trackLocationFetched(geoLocationData.addressList[0], "Location Selection Screen")
        viewModel.viewModelScope.launch { SaveGpsLocationCoroutine(viewModel, geoLocationData.addressList[0]).run(this) }
    }

    companion object {
        @JvmStatic
        fun navigateBackWithResult(fragment: GpsSelectionFragment, result: String) = fragment.navigateBackWithResult(result)
    }

}
