/*
 * Shows the payment-options step of a subscription purchase and shares the activity-scoped
 * OfferViewModel with the other steps of that purchase. onCreate builds a dependency component
 * from the application's core component and the deeplink source, then takes the view model factory
 * and navigator from it. This must finish before `viewModel` is first read, because the delegate
 * only calls the factory lambda on first access. onCreateView binds the layout's four required
 * children, and onDestroyView releases them. onViewCreated logs an open event, sets up the toolbar
 * and list, and observes three view model streams: plan, payment state and payment result.
 */
package com.valbeto.features.subscription.ui.paymentOptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.features.subscription.data.repository.PaymentMethodData
import com.valbeto.features.subscription.ui.offer.OfferViewModel
import com.valbeto.libraries.actions.data.PaymentOptionsDeeplinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import coroutines.CoroutinesModule
import util.dpToPx
import component.OfferComponent
import app.database.AppContextModule
import app.database.DatabaseModule
import app.paging.adapter.ItemSpacingDecoration
import app.deeplink6.BundleLazy
import migration.MigrationHolder
import app.update.ResultUnwrapper
import app.payment2.RazorpayCheckout
import app.binding3.ArticleListBinding
import app.subscription.paymentoptions.PaymentOptionSelectionListener
import app.subscription.paymentoptions.PaymentOptionsAdapter
import app.screen.ScreenContext
import app.listeners.LiveDataObserver
import app.listeners.ViewClickListener
import app.observers.FragmentObserver2
import app.observers.TaggedObserver
import tracking.TrackingFacade
import tracking.TrackingOptions

class PaymentOptionsFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. `binding` throws if it is read outside
     * that window.
     */
    private var _binding: ArticleListBinding? = null
    val binding get() = _binding!!

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var paymentManager: RazorpayCheckout

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity scope lets this screen see the plan that an earlier screen in the same activity
     * selected. The factory lambda runs at first access, after onCreate has set
     * `viewModelFactory`.
     */
    internal val viewModel: OfferViewModel by activityViewModels<OfferViewModel> { viewModelFactory }
    /**
     * Resolved lazily from the fragment arguments. requireArguments throws if the fragment was
     * created without arguments.
     */
    internal val deeplinkData: PaymentOptionsDeeplinkData by BundleLazy(PaymentOptionsDeeplinkData::class) { requireArguments() }

    @JvmField val defaultPaymentMethod = PaymentMethodData("section", "", "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deeplink source fills both of the first two ScreenInfo fields.
        val screenInfo = ScreenInfo(deeplinkData.source, deeplinkData.source, ResultUnwrapper.referrer(this))
        val screenContext = ScreenContext(requireContext().applicationContext, screenInfo)
        val coreComponent = (requireContext().applicationContext as BaseApplication).getAppComponent()
        val coroutinesModule = CoroutinesModule()
        val databaseModule = DatabaseModule(AppContextModule(requireContext().applicationContext), MigrationHolder(1))
        val component = OfferComponent(screenContext, coreComponent, coroutinesModule, databaseModule)
        viewModelFactory = component.viewModelFactoryProvider.get()
        paymentManager = component.eventTrackerProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_payment_options, container, false)
        // Each required child view is looked up in turn; the first missing one is reported below
        var missingId = R.id.app_bar
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) != null) {
            missingId = R.id.material_toolbar
            val materialToolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.material_toolbar)
            if (materialToolbar != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    missingId = R.id.recycler_payment_options
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_payment_options)
                    if (recyclerView != null) {
                        // The cast requires the layout's root view to be a CoordinatorLayout. Any
                        // other root throws ClassCastException.
                        _binding = ArticleListBinding(view as CoordinatorLayout, materialToolbar, progressBar, recyclerView)
                        return binding.root
                    }
                }
            }
        }
        // Reached only when a lookup returned null. `missingId` then names the first absent view.
        // For example, if the app bar and toolbar are found but the progress bar is not, it
        // reports progress_bar.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val telemetry = viewModel.subscriptionTelemetry
        // Falls back to an empty string when no plan has been selected yet.
        val planType = viewModel.selectedPlanLive.value?.durationText ?: ""
        TrackingFacade.trackEvent(
            "Subscription Internal Payment Screen Opened",
            mapOf("Source" to telemetry.screenInfo.source, "Plan Type" to planType),
            TrackingOptions(cleverTap = true),
        )

        viewModel.orderInFlight.compareAndSet(true, false)
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            title = getString(R.string.title_make_payment)
            setNavigationOnClickListener(ViewClickListener(this@PaymentOptionsFragment, 15))
        }

        val adapter = PaymentOptionsAdapter(PaymentOptionSelectionListener(this))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(ItemSpacingDecoration(spacingInPx = 8.dpToPx))
        }

        viewModel.selectedPlanLive.observe(viewLifecycleOwner, LiveDataObserver(2, this, adapter))
        viewModel.paymentState.observe(viewLifecycleOwner, TaggedObserver(this, 20))
        viewModel.paymentResultLive.observe(viewLifecycleOwner, FragmentObserver2(this, 16))
    }

    companion object {
        const val NONE = 0
    }
}
