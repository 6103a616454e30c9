/*
 * Shows a grid of e-paper editions and turns each user action into a deep-link navigation or a
 * ViewModel call: edition taps, toolbar menu items, the retry and no-city layouts, and prompt
 * buttons. onCreateView inflates the binding and wires the adapter, dividers, span sizes and date
 * listener. onViewCreated then builds the dependency graph that supplies the ViewModel factory, so
 * the lazily created ViewModel can be used only after that step. It also reloads editions when a
 * pending navigation result asks for it, and attaches LiveData observers bound to the view's
 * lifecycle, so they stop when the view is destroyed.
 */
package com.valbeto.epaper.epapermain.ui

import app.epaper.ui.EpaperAdapter
import analytics.Analytics
import android.app.DatePickerDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.epaper.callbacks.EpaperActionListener
import app.epaper.callbacks.EpaperItemClickListener
import app.epaper.callbacks.EpaperViewActionListener
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.epapermain.data.model.EpaperInfo
import com.valbeto.libraries.actions.data.EpaperEditionControllerDeepLinkData
import com.valbeto.libraries.actions.data.EpaperMagazineControllerDeepLinkData
import com.valbeto.libraries.actions.data.LocationControllerDeepLinkData
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData
import com.valbeto.libraries.actions.data.OfferDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.skydoves.balloon.balloon
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.databinding2.HomeBinding
import app.support.DeepLinks as AppBridge
import app.di.EventTracker
import app.di2.AppDependencies
import injection.EpaperComponent
import app.magazine.callback.ViewClickListener
import java.util.Calendar
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import app.epaper.listener.scrollToTop as scrollListToTop
import app.epaper.listener.EpaperDatePickerListener
import app.epaper.listener.FragmentObserver
import timber.log.Timber
import migration.MigrationHolder
import app.observers.DispatchingClickListener
import app.observers.FragmentObserver2
import app.observers.LiveDataDispatcher
import app.observers.ScreenObserver
import app.observers.TaggedObserver
import app.observers.UiStateObserver
import platform.ContextProvider
import providers.ContextModule
import app.update.ResultUnwrapper
import services.ServiceModule
import app.lorletra.EpaperAddCityBalloon
import app.lorletra.EpaperDateChangeBalloon
import tracking.NavigationHelper
import tracking.TrackingFacade
import tracking.TrackingOptions
import epaper.viewmodel.EpaperViewModel

/**
 * A fragment representing a list of Items.
 */
class EpaperFragment : BaseFragment(), EpaperActionListener, EpaperItemClickListener,
    EventTracker,
    ViewClickListener, EpaperViewActionListener {
    /**
     * Assigned in onCreateView and read from onViewCreated onward, so it must not be touched
     * before the view exists.
     */
    lateinit var binding: HomeBinding
    /**
     * Menu items are captured in onCreateOptionsMenu and stay null until the menu has been
     * inflated.
     */
    @JvmField
    var locationMenuItem: MenuItem? = null
    @JvmField
    var calendarMenuItem: MenuItem? = null
    @JvmField
    var handler: Handler? = null
    @JvmField
    var pendingRunnable: Runnable? = null

    /**
     * Created in onCreateView and also read by the grid's span lookup for every position it
     * measures.
     */
    lateinit var epaperAdapter: EpaperAdapter
    /**
     * Assigned only in onViewCreated, which means anything reaching viewModel earlier would hit an
     * uninitialised lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var dateSetListener: EpaperDatePickerListener
    /**
     * The ViewModel is created lazily on first access, using whatever factory is assigned at that
     * moment.
     */
    val viewModel: EpaperViewModel by viewModels { viewModelFactory }
    /**
     * Both balloons are created lazily by the balloon delegate on first access.
     */
    /**
     * Asks the list to scroll back to its first edition; the UI state observer emits here when the
     * state says so, and the view collects it while it exists.
     */
    val scrollToTop = MutableSharedFlow<Unit>()
    val promptBalloon by balloon<EpaperAddCityBalloon>()
    @JvmField
    val infoBalloon = balloon<EpaperDateChangeBalloon>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (Timber.treeCount > 0) Timber.tag("EpaperTag").log(Log.VERBOSE, null as Throwable?, "Epaper Fragment OnCreateView")

        binding = HomeBinding.inflate(inflater, container, false)
        val drawable = AppCompatResources.getDrawable(
            requireContext(), R.drawable.recycler_view_divider
        )
        // With VERTICAL orientation the decoration draws lines between rows, and with HORIZONTAL
        // it draws lines between columns, so adding both gives the grid full cell borders.
        val horizontalDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val verticalDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        // If the drawable cannot be resolved, both decorations keep their default divider.
        if (drawable != null) {
            horizontalDecoration.setDrawable(drawable)
            verticalDecoration.setDrawable(drawable)
        }
        binding.recyclerView.addItemDecoration(verticalDecoration)
        binding.recyclerView.addItemDecoration(horizontalDecoration)
        // The fragment passes itself for all three listener roles, so edition taps and view clicks
        // come back to the overrides below.
        epaperAdapter = EpaperAdapter(this, this, this)
        binding.recyclerView.adapter = epaperAdapter
        // The retry layout and both no-city layouts share this fragment as their click listener,
        // so a tap on any of them goes to onViewClicked, which opens location selection.
        binding.retryLayout.setClickListener(this)
        binding.noCityAvailableLayout.setClickListener(this)
        binding.noCitySelectedLayout.setClickListener(this)
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        // Every other view type returns 1, so those items sit side by side, one per span, while
        // types 2 and 4 use a span size of 2.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // View types 2 and 4 take the full row
                return if (epaperAdapter.getItemViewType(position) == 2 ||
                    epaperAdapter.getItemViewType(position) == 4
                ) 2 else 1
            }
        }
        // Date choices from the picker are delivered to this listener, which holds a reference
        // back to the fragment.
        dateSetListener = EpaperDatePickerListener(this)
        // Without this call the fragment never gets onCreateOptionsMenu, so the toolbar would show
        // no magazine, location or calendar items.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingRunnable?.let { runnable ->
            handler?.removeCallbacks(runnable)
            handler = null
            pendingRunnable = null
            promptBalloon?.let {
                if (it.isShowing) it.dismiss()
            }
        }

        // The date-change balloon is dismissed on every view teardown, so it cannot stay on screen
        // after its view is gone.
        infoBalloon.value.dismiss()

    }

    override fun onShareClicked(view: View) {
        // Opens the home news feed through a deep link labelled "e-Paper"; the numeric arguments
        // are passed through unchanged.
        NavigationHelper.navigate(
            AppBridge.toDeepLinkAction(
                NewsFeedHomeDeepLinkData(
                    "e-Paper",
                    java.lang.Long.parseLong("12022"),
                    4
                )
            ),
            requireContext()
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // The magazine item navigates by deep link, while location reuses onViewClicked and
            // calendar opens the date picker.
            R.id.action_magazine -> NavigationHelper.navigate(
                AppBridge.toDeepLinkAction(
                    EpaperMagazineControllerDeepLinkData(
                        "e-Paper",
                        false
                    )
                ), requireContext()
            )

            R.id.action_location -> onViewClicked(requireView())
            R.id.action_calendar -> showDatePicker()
        }
        // The super result is returned even for handled items, so this method never reports an
        // item as consumed by itself.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.epaper_menu, menu)
        locationMenuItem = menu.findItem(R.id.action_location)
        calendarMenuItem = menu.findItem(R.id.action_calendar)
        // This observer is bound to the view lifecycle, and the ViewModel must already exist here,
        // since onViewCreated is where its factory gets set.
        viewModel.epaperHomeFtueState.removeObservers(viewLifecycleOwner)
        viewModel.epaperHomeFtueState.observe(
            viewLifecycleOwner, TaggedObserver(
                this, 2
            )
        )
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so the screen is forced back to portrait even if another screen
        // changed the orientation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    /**
     * The picker opens on the ViewModel's current calendar date, for example the 5th of a month if
     * that edition is being shown.
     */
    fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            dateSetListener,
            viewModel.calendar[Calendar.YEAR],
            viewModel.calendar[Calendar.MONTH],
            viewModel.calendar[Calendar.DAY_OF_MONTH]
        )
        // The maximum date is the current moment, so future dates cannot be picked.
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Timber.treeCount > 0) Timber.tag("EpaperTag").log(Log.VERBOSE, null as Throwable?, "Epaper Fragment OnActivityCreated")

        // Screen info is built from fixed "e-Paper" labels plus the screen name that
        // ResultUnwrapper derives from this fragment.
        val screenInfo = ScreenInfo("e-Paper", "e-Paper", ResultUnwrapper.getScreenName(this))

        // A fresh dependency graph is built every time the view is created, using both the
        // application component and the fragment's context.
        val appComponent = (requireActivity().applicationContext as BaseApplication).appComponent
        val coroutinesModule = CoroutinesModule()
        val contextModule = ContextModule(ContextProvider(requireContext()))
        val databaseModule = DatabaseModule(
            AppContextModule(requireContext().applicationContext),
            MigrationHolder(1)
        )
        val dependencies = AppDependencies(requireContext(), screenInfo)
        val serviceModule = ServiceModule()
        // This assignment must come before any viewModel access, including the result handling
        // just below.
        viewModelFactory = EpaperComponent(
            dependencies,
            serviceModule,
            appComponent,
            contextModule,
            coroutinesModule,
            databaseModule
        ).viewModelFactoryProvider.get()
        /**
         * Observe Navigation
         */

        val resultBundle: Bundle? = ResultUnwrapper.getResult(this, "result")
        // A missing bundle means no navigation result, and nothing is reloaded.
        resultBundle?.let {
            if (Timber.treeCount > 0) Timber.log(
                Log.VERBOSE,
                null as Throwable?,
                "Navigation result : EpaperFragment : " + resultBundle["navigation_result_key"]
            )
            ResultUnwrapper.consumeResult(this, resultBundle, "result")
            // A skipped or successful state selection, or an expired-subscription return, triggers
            // a reload, while "rajya_selection_closed" and any unrecognised or absent key leave
            // the current list as it is.
            when (resultBundle["navigation_result_key"]) {
                "rajya_selection_skipped", "rajya_selection_success" -> {
                    viewModel.fetchEpaper()
                }

                "rajya_selection_closed" -> {
                    // Selection closed without a change: nothing to reload
                }

                "subscription_expire_open_epaper" -> {
                    viewModel.fetchEpaper()
                }
            }
        }

        val toolbar = binding.toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationOnClickListener(
            DispatchingClickListener(
                this, 2
            )
        )
        // The observers are registered once per view and bound to viewLifecycleOwner, so they are
        // removed when the view is destroyed.
        viewModel.epaperList.observe(
            viewLifecycleOwner, LiveDataDispatcher(
                this, 2
            )
        )
        viewModel.cityData.observe(
            viewLifecycleOwner, FragmentObserver2(
                this, 1
            )
        )
        viewModel.uiStateLiveData.observe(
            viewLifecycleOwner, UiStateObserver(
                this, 2
            )
        )
        viewLifecycleOwner.lifecycleScope.launch { scrollToTop.collect { scrollListToTop() } }

        viewModel.trialButtonResultLiveData.observe(
            viewLifecycleOwner, ScreenObserver(
                this, 1
            )
        )

        viewModel.subscriptionStatusLiveData.observe(
            viewLifecycleOwner, FragmentObserver(
                this, 0
            )
        )
    }

    override fun onClick(view: View) {
        // Reloads the editions and records a reload event under the "e-Paper" screen.
        viewModel.fetchEpaper()
        Analytics.trackReload("e-Paper")
    }

    override fun onEpaperOpen(view: View, epaper: EpaperInfo) {
        val shareInfo = epaper.shareInfo
        // An edition without share info is ignored, so tapping it does nothing.
        if (shareInfo != null) {
            // Sharing runs in viewModelScope, so it is not cancelled when only the fragment's view
            // goes away.
            viewModel.viewModelScope.launch { viewModel.shareEpaper(epaper, shareInfo) }
        }
    }

    override fun onEpaperDownload(view: View, epaper: EpaperInfo) {
        // Opens the chosen edition by its name, code and date, with "e-Paper" as the source label.
        NavigationHelper.navigate(
            AppBridge.toDeepLinkAction(
                EpaperEditionControllerDeepLinkData(
                    epaper.name,
                    epaper.epaperCode,
                    epaper.epaperDate,
                    1,
                    "e-Paper",
                    false
                )
            ),
            requireContext()
        )
    }
    /**
     * The download action opens location selection, the same destination as onViewClicked.
     */
    override fun onDownloadClicked(view: View) {
        NavigationHelper.navigate(
            AppBridge.toDeepLinkAction(
                LocationControllerDeepLinkData(
                    "e-Paper",
                    false
                )
            ),
            requireContext()
        )
    }

    override fun onViewClicked(view: View) {
        NavigationHelper.navigate(
            AppBridge.toDeepLinkAction(
                LocationControllerDeepLinkData(
                    "e-Paper",
                    false
                )
            ),
            requireContext()
        )
    }


    companion object {
        const val DEFAULT_FLAG = 0
        const val `$stable` = 0
    }

    override fun trackEvent(ctaType: String, subHead: String) {
        // The prompt click is always tracked first, with banner parameters built from subHead,
        // regardless of the CTA type.
        TrackingFacade.trackEvent(
            "In-App Prompt Clicked",
            viewModel.subscriptionTelemetry.getBannerPromptParams(subHead),
            TrackingOptions()
        )
        // "TRIAL" starts a trial in viewModelScope, "PREMIUM" opens the offer screen, and any
        // other value is only tracked.
        when (ctaType) {
            "TRIAL" -> viewModel.viewModelScope.launch { viewModel.startTrial() }

            "PREMIUM" -> NavigationHelper.navigate(
                AppBridge.toDeepLinkAction(OfferDeepLinkData()),
                requireContext()
            )
        }
    }


}
