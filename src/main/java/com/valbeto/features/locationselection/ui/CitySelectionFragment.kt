/*
 * The city selection screen: the cities of the chosen states from CitySelectionViewModel, a search
 * over them, "use my location", and a submit that posts the chosen cities. It reports its outcome to
 * the screen that opened it as a "result" bundle whose "navigation_result_key" is one of
 * city_selection_success, city_selection_skipped or city_selection_closed (with "refetch").
 * Declared by no file of the first commit: written from its callers in app.ui.citylocation, the
 * merged observers and listeners, and the location graph that builds its view model.
 */
package com.valbeto.features.locationselection.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.categorygrid.RajyaSelectionComponent
import app.context4.ContextHolder
import app.database.AppContextModule
import app.database.DatabaseModule
import app.locationselection.viewmodel.CityPostSelectionContinuation
import app.locationselection.viewmodel.CitySelectionViewModel
import app.net.ConnectivityLiveData
import app.network.result.Result
import app.observers.TaggedObserver
import app.observers.UiStateObserver
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.ui.binding7.CitySelectionBinding
import app.ui.citylocation.CitySearchTextWatcher
import app.ui.citylocation.CitySelectionBackCallback
import app.ui.citylocation.CitySelectionBooleanObserver
import app.ui.citylocation.CitySelectionCitySelectedHandler
import app.ui.citylocation.CitySelectionClickListener
import app.ui.citylocation.CitySelectionDialogDismissListener
import app.ui.citylocation.CitySelectionEditorActionListener
import app.ui.citylocation.CitySelectionLocationObserver
import app.ui.citylocation.CitySelectionOpenAppSettings
import app.ui.citylocation.CitySelectionResetClickListener
import app.ui.citylocation.CitySelectionRetryAction
import app.ui.citylocation.CitySelectionSnackbarObserver
import app.ui.citylocation.CitySelectionStateObserver
import app.util.AppUtils
import app.deeplink6.BundleLazy
import com.bhaskar.divyamarathi.R
import com.google.android.material.snackbar.Snackbar
import com.valbeto.libraries.actions.data.CitySelectionDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import extensions.requestPermission
import extensions.screenName
import extensions.setNavigationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locationselection.adapter.CityAdapter
import migration.MigrationHolder

class CitySelectionFragment : BaseFragment() {

    /** Set in onCreateView and cleared in onDestroyView */
    @JvmField var binding: CitySelectionBinding? = null
    /**
     * This is a read-only view of binding, so it is null before onCreateView and after
     * onDestroyView.
     */
    val _binding: CitySelectionBinding? get() = binding

    /**
     * It is assigned in onCreate, and viewModel reads it only on first access, so touching
     * viewModel before onCreate fails on the uninitialised lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModels creates the model once and keeps it for the fragment's lifetime, so the factory
     * is consulted only on the first read.
     */
    val viewModel: CitySelectionViewModel by viewModels { viewModelFactory }

    /**
     * It is decoded lazily from the arguments, and requireArguments throws if the fragment was
     * opened without any.
     */
    val deepLinkData: CitySelectionDeepLinkData by BundleLazy(CitySelectionDeepLinkData::class) {
        requireArguments()
    }

    /**
     * It is rebuilt in each onViewCreated, so it never outlives the view it feeds.
     */
    lateinit var listRecyclerViewAdapter: CityAdapter

    @JvmField var snackbar: Snackbar? = null

    /**
     * The dialog is kept so that onDestroyView can dismiss it if it is still on screen.
     */
    @JvmField var dialog: AlertDialog? = null

    /** The city the deep link asks for, chosen once the list first loads */
    @JvmField var deepLinkId: Long? = null

    /**
     * onActivityResult matches this code to know the result belongs to the location request.
     */
    @JvmField val locationRequestCode = 105

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = requireContext().applicationContext
        val screenInfo = ScreenInfo(deepLinkData.source, deepLinkData.source, screenName())
        // Each creation of the fragment builds a fresh component and reads its factory from it,
        // and that factory must exist before viewModel is first used.
        viewModelFactory = RajyaSelectionComponent(
            ContextHolder(applicationContext, screenInfo),
            applicationContext,
            (applicationContext as BaseApplication).coreComponent(),
            CoroutinesModule(),
            DatabaseModule(AppContextModule(applicationContext), MigrationHolder(1))
        ).viewModelFactoryProvider.get()
        // The id is copied out of the deep link once, here, rather than read from the arguments
        // each time.
        deepLinkId = deepLinkData.selectedCityId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here because the fragment manager attaches the returned root
        // itself.
        binding = CitySelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cannot be null, since onCreateView has just set it.
        val binding = binding!!
        binding.toolbar.setNavigationOnClickListener {
            // Closing asks the caller to reload whenever the selection source is anything other
            // than "Manual".
            closeSelection(it, "city_selection_closed", viewModel.selectionSource != "Manual")
        }
        // Skip is offered only when the deep link marks the screen skippable.
        binding.tvSkip.visibility = if (deepLinkData.skippable) View.VISIBLE else View.GONE
        binding.tvSkip.setOnClickListener(CitySelectionClickListener(this, 0))
        binding.searchEditText.setOnClickListener(CitySelectionClickListener(this, 1))
        binding.searchEditText.setOnEditorActionListener(CitySelectionEditorActionListener(this))
        binding.searchEditText.addTextChangedListener(CitySearchTextWatcher(this))
        binding.imageViewClose.setOnClickListener(CitySelectionResetClickListener(this, 1))
        binding.textViewGps.setOnClickListener(CitySelectionResetClickListener(this, 0))
        binding.submitButton.setOnClickListener {
            AppUtils.hideKeyboard(requireContext(), it)
            // The save runs in the view model's scope, so it carries on if the view is destroyed
            // and stops only when the view model is cleared.
            viewModel.viewModelScope.launch { CityPostSelectionContinuation(viewModel).invoke() }
        }

        listRecyclerViewAdapter = CityAdapter(CitySelectionCitySelectedHandler(this), CitySelectionRetryAction(this))
        binding.recyclerViewAllCities.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewAllCities.adapter = listRecyclerViewAdapter

        // A new connectivity source is made for each view, and every observer here uses
        // viewLifecycleOwner, so all of them are removed when the view is destroyed.
        ConnectivityLiveData(requireContext().applicationContext).observe(viewLifecycleOwner, CitySelectionSnackbarObserver(this, 1))
        viewModel.data.observe(viewLifecycleOwner, CitySelectionStateObserver(this, 0))
        viewModel.gpsState.observe(viewLifecycleOwner, CitySelectionStateObserver(this, 1))
        viewModel.isNoResults.observe(viewLifecycleOwner, CitySelectionLocationObserver(this, 0))
        viewModel.gpsLocation.observe(viewLifecycleOwner, CitySelectionLocationObserver(this, 1))
        // The server's check of a GPS address: a matched city and state are chosen and shown
        viewModel.selectionState.observe(viewLifecycleOwner, UiStateObserver(this, 6))
        viewModel.isLoading.observe(viewLifecycleOwner, CitySelectionBooleanObserver(this, 0))
        viewModel.infoMessage.observe(viewLifecycleOwner, CitySelectionSnackbarObserver(this, 0))
        // A pick past the city limit is refused with the limit's message
        viewModel.count.observe(viewLifecycleOwner, TaggedObserver(this, 8))
        // A toggle changes the mask, and toggling back restores it: submit is on only after a change
        viewModel.selectionMask.observe(viewLifecycleOwner) { this.binding!!.submitButton.isEnabled = it != 0L }
        // Save results go through onSaveResult, which ignores them once the view is gone.
        viewModel.saveCityResult.observe(viewLifecycleOwner) { onSaveResult(it) }

        // Because the back callback is tied to the view's lifecycle, it is removed together with
        // the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CitySelectionBackCallback(this))
        // The permission is asked only on the first creation, not again when the view is rebuilt
        // from saved state.
        if (deepLinkData.showLocationPermissionDialog && savedInstanceState == null) requestLocationPermission()
    }

    /** The save's progress on the submit bar; a saved choice closes the screen */
    private fun onSaveResult(result: Result<*>) {
        // A result that arrives after onDestroyView has no views to update, so it is dropped.
        val binding = binding ?: return
        when (result) {
            is Result.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
                // INVISIBLE keeps the button's space, so the layout does not shift while the
                // progress bar shows.
                binding.submitButton.visibility = View.INVISIBLE
            }
            is Result.Success -> {
                binding.progressBar.visibility = View.GONE
                binding.submitButton.visibility = View.VISIBLE
                // A successful save closes the screen with refetch false.
                setResultAndNavigateUp(null, "city_selection_success", false)
            }
            is Result.Error -> {
                binding.progressBar.visibility = View.GONE
                // An error only restores the button, so the user stays on the screen and can
                // submit again.
                binding.submitButton.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    fun showErrorSnackbar(message: String) {
        // This needs a live view: binding!! throws if it is called after onDestroyView.
        Snackbar.make(binding!!.root, message, Snackbar.LENGTH_LONG).show()
    }

    /** Asks before leaving without a save; yes skips the city choice */
    fun showGpsSkipDialog() {
        // The dialog is stored so that onDestroyView can dismiss it.
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_skip_city_selection)
            .setPositiveButton(R.string.action_yes) { shown, _ ->
                setResultAndNavigateUp(null, "city_selection_skipped", false)
                val viewModel = viewModel
                viewModel.locationSelectionTelemetry.trackSkip("City Selection Screen")
                // A new scope on the view model's dispatcher is tied to no lifecycle, so the
                // report is not cancelled when the screen navigates up.
                CoroutineScope(viewModel.coroutineDispatcher).launch { viewModel.reportSkippedLocationFlow() }
                shown.dismiss()
            }
            .setNegativeButton(R.string.action_no, CitySelectionDialogDismissListener())
            .show()
    }

    @SuppressLint("MissingPermission")
    fun requestLocationPermission() {
        requestPermission(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            { it.proceed() },
            { showErrorSnackbar(getString(R.string.permission_denied_explanation)) },
            {
                // This second form of the explanation adds an action that opens the app's
                // settings.
                Snackbar.make(binding!!.root, R.string.permission_denied_explanation, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_settings) { CitySelectionOpenAppSettings(this).invoke(it) }
                    .show()
            },
            { viewModel.fetchLocation() }
        )
    }

    @SuppressLint("MissingPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code together with RESULT_OK starts a fetch; a cancelled result or any
        // other code is ignored.
        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK) viewModel.fetchLocation()
    }

    fun closeSelection(view: View?, resultCode: String, refetch: Boolean) {
        // The keyboard is hidden only when a view is given, because hideKeyboard needs one.
        if (view != null) AppUtils.hideKeyboard(requireContext(), view)
        setResultAndNavigateUp(view, resultCode, refetch)
    }

    /** Leaves resultCode (and whether the caller should reload) for the caller, then goes back */
    fun setResultAndNavigateUp(view: View?, resultCode: String, refetch: Boolean) {
        // The result is stored under "result" before navigating up, so it is already in place when
        // the caller reads it.
        setNavigationResult(bundleOf("navigation_result_key" to resultCode, "refetch" to refetch), "result")
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // Only a dialog that is still showing is dismissed, which keeps its window from outliving
        // the view, and the reference is then dropped.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
        super.onDestroyView()
        // The binding is cleared after super, so the fragment holds no views between onDestroyView
        // and the next onCreateView.
        binding = null
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val FLAGS = 0
        const val companionMarker = 0
    }
}
