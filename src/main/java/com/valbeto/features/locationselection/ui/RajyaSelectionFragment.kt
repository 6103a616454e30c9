/*
 * Shows a three-column grid of rajya entries from RajyaSelectionViewModel and reports the outcome
 * to the screen that opened it. onCreate reads the deep-link arguments and builds the dependency
 * graph that supplies the view model factory, which must be set before viewModel is first touched
 * in onViewCreated. onViewCreated wires the toolbar, skip and submit controls, the adapter and
 * grid, and observes connectivity and four view model streams against the view lifecycle. It also
 * reads a navigation result left for this screen and may pass one back up through
 * handleNavigationResult. onDestroyView closes an open dialog and drops the binding.
 */
package com.valbeto.features.locationselection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.b_2
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import locationselection.adapter.RajyaAdapter
import app.database.AppContextModule
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.ui.binding7.CityListBinding
import app.observers.ScreenObserver as ConnectivityObserver
import app.observers.FragmentObserver as LoadingStateObserver
import app.observers.ObserverDispatcher as ResultStateObserver
import app.observers.TaggedObserver as RoadConditionObserver
import app.observers.ClickDispatcher2 as SubmitClickListener
import com.valbeto.libraries.actions.data.RajyaSelectionDeepLinkData
import com.google.android.material.snackbar.Snackbar
import app.di4.AppComponent
import coroutines.CoroutinesModule
import app.database.DatabaseModule
import app.database.AppContextModule as DatabaseProvider
import app.deeplink6.BundleLazy
import app.context4.ContextHolder
import app.categorygrid.RajyaSelectionComponent
import kotlinx.coroutines.launch
import app.listeners.ViewClickListener as ToolbarNavigationClickListener
import timber.log.Timber
import migration.MigrationHolder
import app.update.ResultUnwrapper
import app.net.ConnectivityLiveData
import app.epaper.listener.FragmentObserver as RajyaListObserver
import app.AppComponentProvider
import app.ui.citylocation.RajyaSelectionBackCallback
import app.ui.citylocation.RajyaSelectionRajyaSelectedHandler
import app.ui.citylocation.RajyaSelectionRetryAction
import app.ui.citylocation.RajyaSpanSizeLookup
import app.locationselection.viewmodel.RajyaSelectionViewModel

class RajyaSelectionFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * exists and throws if reached outside that window.
     */
    var binding: CityListBinding? = null

    lateinit var listRecyclerViewAdapter: RajyaAdapter

    lateinit var viewModelFactory: ViewModelProvider.Factory

    var snackbar: Snackbar? = null

    var dialog: AlertDialog? = null

    var selectedId: Long? = null

    val viewModel: RajyaSelectionViewModel by viewModels { viewModelFactory }

    /**
     * Parsed from requireArguments on first use, so the fragment must be created with arguments or
     * the first read throws.
     */
    private val deepLinkArgs: RajyaSelectionDeepLinkData by BundleLazy(RajyaSelectionDeepLinkData::class) {
        requireArguments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = requireContext().applicationContext
        val info = ScreenInfo(
            deepLinkArgs.source,
            deepLinkArgs.source,
            ResultUnwrapper.screenName(this)
        )
        val contextHolder = ContextHolder(applicationContext, info)
        val appContextModule = AppContextModule(requireContext().applicationContext)
        val coroutinesModule = CoroutinesModule()
        val applicationComponent: AppComponent =
            (applicationContext as AppComponentProvider).getAppComponent()
        val databaseProvider = DatabaseProvider(applicationContext)
        val databaseModule = DatabaseModule(databaseProvider, MigrationHolder(1))
        // Builds the screen's dependency graph and takes the view model factory from it.
        viewModelFactory = RajyaSelectionComponent(
            contextHolder,
            appContextModule,
            applicationComponent,
            coroutinesModule,
            databaseModule
        ).viewModelFactoryProvider.get()
        selectedId = deepLinkArgs.selectedId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = CityListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = activity as AppCompatActivity
        val activityRajyaSelectionBinding = binding!!
        appCompatActivity.setSupportActionBar(activityRajyaSelectionBinding.toolbar)
        binding!!.toolbar.setNavigationOnClickListener(ToolbarNavigationClickListener(this, 2))
        binding!!.tvSkip.setOnClickListener(b_2(this, 5))
        binding!!.submitButton.setOnClickListener(SubmitClickListener(this, 3))
        // The skip control is shown only when the deep link marks the step skippable; GONE also
        // frees its layout space.
        binding!!.tvSkip.visibility = if (deepLinkArgs.skippable) View.VISIBLE else View.GONE
        ConnectivityLiveData(requireContext().applicationContext).observe(
            viewLifecycleOwner,
            ConnectivityObserver(this, 6)
        )
        listRecyclerViewAdapter = RajyaAdapter(
            RajyaSelectionRajyaSelectedHandler(this),
            RajyaSelectionRetryAction(this)
        )
        // Three spans per row; RajyaSpanSizeLookup returns how many of them each position takes.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        gridLayoutManager.spanSizeLookup = RajyaSpanSizeLookup(this)
        binding!!.recyclerView.layoutManager = gridLayoutManager
        binding!!.recyclerView.adapter = listRecyclerViewAdapter
        // Observing with viewLifecycleOwner stops these observers when the view is destroyed,
        // before binding is cleared, and they are registered again when the view is recreated.
        viewModel.rajyaList.observe(viewLifecycleOwner, RajyaListObserver(this, 7))
        viewModel.loadingState.observe(viewLifecycleOwner, LoadingStateObserver(this, 5))
        viewModel.resultState.observe(viewLifecycleOwner, ResultStateObserver(this, 6))
        viewModel.roadCondition.observe(viewLifecycleOwner, RoadConditionObserver(this, 10))
        // A bundle left under "result" is read on every view creation; its navigation_result_key
        // picks one of the branches below.
        val navigationResult =
            ResultUnwrapper.getNavigationResult(this, "result") as Bundle?
        if (navigationResult != null) {
            // The log message is only built when treeCount is positive.
            if (Timber.treeCount > 0) {
                Timber.log(
                    2,
                    null as Throwable?,
                    "Navigation result : rajya : ${navigationResult["navigation_result_key"]}"
                )
            }
            val resultCode = navigationResult["navigation_result_key"]
            // city_selection_skipped and city_selection_success both close this screen with
            // rajya_selection_success; any other or missing code leaves it open.
            if (resultCode == "city_selection_skipped") {
                handleNavigationResult("rajya_selection_success")
            } else if (resultCode == "city_selection_closed") {
                // Reloads only when refetch holds Boolean true; a missing key gives null and skips
                // the reload. The call runs in viewModelScope, so it is not cancelled when this
                // view is destroyed.
                if (navigationResult["refetch"] == true) {
                    val rajyaViewModel = viewModel
                    rajyaViewModel.viewModelScope.launch {
                        rajyaViewModel.loadRajyaList()
                    }
                }
            } else if (resultCode == "city_selection_success") {
                handleNavigationResult("rajya_selection_success")
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and a fresh one is
        // added each time the view is recreated.
        val onBackPressedCallback = RajyaSelectionBackCallback(this)
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onDestroyView() {
        // A dialog that is still showing is dismissed and dropped here, so it does not outlive the
        // view it was shown over.
        val shownDialog = dialog
        if (shownDialog != null && shownDialog.isShowing) {
            dialog?.dismiss()
            dialog = null
        }
        super.onDestroyView()
        // Cleared after super so any later binding!! read throws instead of touching a destroyed
        // view.
        binding = null
    }

    /**
     * Stores resultCode under navigation_result_key in a bundle saved as "result", the same shape
     * this fragment reads on view creation, then pops back. For example, an incoming
     * city_selection_success is forwarded upward as rajya_selection_success.
     */
    fun handleNavigationResult(resultCode: String?) {
        ResultUnwrapper.setNavigationResult(
            this,
            bundleOf("navigation_result_key" to resultCode), "result"
        )
        findNavController().navigateUp()
    }

    fun returnRajyaResult(resultCode: String?) = handleNavigationResult(resultCode)

    companion object
}
