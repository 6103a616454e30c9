/*
 * Shows the user's subscription orders in a list, or a no-subscription layout when the list is
 * empty. onCreate builds the screen's dependency graph and stores the view model factory, and this
 * must happen before the lazily created OrdersViewModel is first read. onCreateView binds the
 * layout by hand and creates the adapter. onViewCreated wires the back button and starts observing
 * ordersData. Each successful result then either fills the adapter or switches to the empty
 * layout.
 */
package com.valbeto.features.subscription.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.SubscriptionOrdersDeeplinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import component.OrdersComponent
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.binding3.ListScreenBinding
import app.deeplink6.BundleLazy
import app.paging.adapter.BelowItemDivider
import migration.MigrationHolder
import app.orders.ui.OrdersState
import app.orders.ui.OrdersAdapter
import app.orders.ui.OrdersViewModel
import app.network.result.Result
import app.database.AppContextModule as ApplicationModule
import extensions.previousScreenName as getPreviousScreenName
import app.screen.ScreenContext

class OrdersFragment : BaseFragment() {

    /**
     * This is set in onCreateView and cleared in onDestroyView, so the fragment, which can outlive
     * its view, does not keep the old views.
     */
    var binding: ListScreenBinding? = null
    /**
     * The view model is created on first access with viewModelFactory, so it must not be read
     * before onCreate assigns that factory.
     */
    private val viewModel: OrdersViewModel by viewModels { viewModelFactory }

    /**
     * The arguments are read lazily from the fragment's arguments; requireArguments throws when
     * the fragment has none.
     */
    private val SubscriptionOrdersArgs by BundleLazy(
        SubscriptionOrdersDeeplinkData::class,
        bundleProvider = { requireArguments() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deeplink source serves as both the fragment name and the page name.
        val screenInfo = ScreenInfo(
            current = SubscriptionOrdersArgs.source,
            section = SubscriptionOrdersArgs.source,
            previous = getPreviousScreenName()
        )
        // Builds the screen's dependency graph to obtain the view model factory
        val screenContext = ScreenContext(requireContext().applicationContext, screenInfo)
        val applicationModule = ApplicationModule(requireContext().applicationContext)
        val appComponent = (requireContext().applicationContext as BaseApplication).provideAppComponent()
        val coroutinesModule = CoroutinesModule()
        val context = requireContext()
        val databaseModule = DatabaseModule(AppContextModule(context), MigrationHolder(1))
        // The factory is assigned here because onCreate runs before onCreateView and
        // onViewCreated, where viewModel is used.
        viewModelFactory = OrdersComponent(
            screenContext,
            applicationModule,
            appComponent,
            coroutinesModule,
            databaseModule
        ).viewModelFactoryProvider.get()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView either sets binding or throws, so binding is non-null here.
        binding!!.apply {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        }

        // The observer is tied to viewLifecycleOwner, so updates stop at onDestroyView, when
        // binding is cleared.
        viewModel.ordersData.observe(viewLifecycleOwner, ::observeOrdersDataResult)
    }

    private fun observeOrdersDataResult(result: OrdersState) {
        // Only Success changes the screen; Loading and Error are ignored.
        when (result) {
            is OrdersState.OrdersData -> {
                val list = result.subscriptionOrdersData.orderData.toMutableList()
                // An empty list shows the empty layout and leaves the adapter's list unchanged; a
                // non-empty list replaces the adapter's list.
                if (list.isNullOrEmpty()) {
                    setEmptyUi()
                } else {
                    adapter.submitList(list)
                }
            }

            is OrdersState.Idle -> {}
            is OrdersState.OrderError -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_orders, container, false)
        // Binds the required views; the id of the first missing one is reported below
        var missingId = R.id.app_bar
        // missingId moves to each id just before that id is looked up. For example, if app_bar and
        // image_view_order are present but layout_no_subscription is absent, the exception names
        // layout_no_subscription.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) != null) {
            missingId = R.id.image_view_order
            // image_view_order and text_no_subscription must exist, but they are not kept in the
            // binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_order) != null) {
                missingId = R.id.layout_no_subscription
                val layoutNoSubscription =
                    ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_no_subscription)
                if (layoutNoSubscription != null) {
                    missingId = R.id.material_toolbar
                    val materialToolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.material_toolbar)
                    if (materialToolbar != null) {
                        missingId = R.id.progress_bar
                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                        if (progressBar != null) {
                            missingId = R.id.recycler_orders
                            val recyclerOrders = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_orders)
                            if (recyclerOrders != null) {
                                missingId = R.id.text_no_subscription
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.text_no_subscription) != null) {
                                    // The root is cast to CoordinatorLayout, so a layout with any
                                    // other root throws ClassCastException.
                                    binding = ListScreenBinding(
                                        view as CoordinatorLayout,
                                        layoutNoSubscription,
                                        materialToolbar,
                                        progressBar,
                                        recyclerOrders
                                    )
                                    // Retry asks the view model to fetch the orders again;
                                    // viewModel is read only when the lambda runs.
                                    adapter = OrdersAdapter(onRetryClicker = { viewModel.fetchOrdersData() })

                                    binding!!.recyclerView.adapter = adapter
                                    // The divider is added only if the drawable resolves.
                                    AppCompatResources.getDrawable(requireContext(), R.drawable.divider_1dp)?.let { drawable ->
                                        binding?.recyclerView?.addItemDecoration(BelowItemDivider(drawable))
                                    }
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup; the resource name makes the id readable in
        // the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun setEmptyUi() {
        // This does nothing when the view has already been destroyed and binding is null.
        binding?.apply {
            contentLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * The factory is assigned in onCreate and read by the viewModels delegate.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The adapter is created in onCreateView, before onViewCreated registers the observer that
     * uses it.
     */
    lateinit var adapter: OrdersAdapter
}
