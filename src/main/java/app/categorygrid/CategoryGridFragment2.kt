/*
 * Shows a two-column grid of stories for a feed item. Subclasses supply the view model, the feed
 * item and the dependency setup. onCreateView inflates the layout and builds the binding by hand.
 * onViewCreated injects dependencies, sets up the toolbar, grid and network-state view, then
 * observes the view model's network state, story list, navigation events and pull-to-refresh
 * state. A ViewSwitcher shows child 0 when the network is idle and child 1 otherwise. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.categorygrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewSwitcher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.bhaskar.divyamarathi.R.id as ViewIds
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import coroutines.CoroutinesModule
import app.deeplink6.Openable
import event.Event
import app.imageloader.ImageLoader
import app.network.result.NetworkException
import app.network.result.NetworkState
import app.paging.adapter.NetworkStateViewHolder
import app.serialization2.FeedItem2
import branchlink.BranchDeepLinkProcessor
import tracking.NavigationHelper
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import notification.unpackNotificationInfo
import viewbinding.FeedBinding

abstract class CategoryGridFragment2 : BaseFragment(), StoryGridAdapter.ItemClickCallback {

    private var _binding: FeedBinding? = null

    /**
     * Reading this before onCreateView has set _binding, or after onDestroyView has cleared it,
     * throws NullPointerException.
     */
    private val binding: FeedBinding
        get() = _binding!!

    @JvmField var adapter: StoryGridAdapter? = null

    private var _networkViewHolder: NetworkStateViewHolder? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before initNetworkViewHolder
     * has run.
     */
    private val networkViewHolder: NetworkStateViewHolder
        get() = requireNotNull(_networkViewHolder)

    /**
     * Must be assigned before onViewCreated builds the adapter, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader

    lateinit var viewModelFactory: ViewModelProvider.Factory
    abstract val viewModel: CategoryGridViewModel2
    abstract val deeplinkData: FeedItem2

    private val sourceName: String
        get() {
            // This is recomputed from the current deep link on every read.
            return BranchDeepLinkProcessor.sanitizeSource(deeplinkData.deepLink)
        }

    abstract fun initDagger(parentScreenInfo: ScreenInfo)

    private fun initNetworkViewHolder() {
        // The holder is created with the switcher as its parent, and its retry action calls back
        // into the view model.
        _networkViewHolder = NetworkStateViewHolder.create(binding.viewSwitcher) {
            viewModel.retry()
        }
        // Adding the view appends it, so it becomes the switcher's last child.
        binding.viewSwitcher.addView(networkViewHolder.itemView)
    }

    private fun initSwipeToRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh(true)
        }
    }

    fun pullToRefresh(pullToRefreshEvent: Event<Boolean>) {
        // A null content leaves the spinner unchanged. A value sets the spinner to that Boolean,
        // which stops it once the view model emits false.
        pullToRefreshEvent.getContentIfNotHandled()?.run {
            binding.refreshLayout.isRefreshing = this
        }
    }

    private fun setupToolbar(toolbar: MaterialToolbar, appBar: AppBarLayout) {
        appBar.visibility = View.VISIBLE
        toolbar.title = deeplinkData.title
        toolbar.setNavigationIcon(com.bhaskar.divyamarathi.R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun updateNetworkState(state: NetworkState) {
        networkViewHolder.bind(state)
        // The holder is bound before the switch, so the network view already shows the new state
        // when it appears. Loading and error states both select child 1.
        if (state == NetworkState.IdleNetworkState) {
            binding.viewSwitcher.displayedChild = 0
        } else {
            binding.viewSwitcher.displayedChild = 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        val rootView = inflater.inflate(
            com.bhaskar.divyamarathi.R.layout.category_grid_fragment,
            container,
            false
        )
        // Holds the id of the view looked up last, reported when it is missing
        var id = ViewIds.appbar
        // Views are looked up in a fixed order, and id is updated before each lookup, so on
        // failure id names the first view that was missing.
        val appbar = ViewBindings.findChildViewById<AppBarLayout>(rootView, id)
        if (appbar != null) {
            id = ViewIds.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
            if (recyclerView != null) {
                id = ViewIds.swipe_refresh_layout
                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, id)
                if (refreshLayout != null) {
                    id = ViewIds.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, id)
                    if (toolbar != null) {
                        id = ViewIds.view_switcher
                        val viewSwitcher = ViewBindings.findChildViewById<ViewSwitcher>(rootView, id)
                        if (viewSwitcher != null) {
                            // The root must be a CoordinatorLayout, or this cast throws
                            // ClassCastException.
                            _binding = FeedBinding(
                                rootView as CoordinatorLayout,
                                appbar as AppBarLayout,
                                recyclerView as RecyclerView,
                                refreshLayout as SwipeRefreshLayout,
                                toolbar as MaterialToolbar,
                                viewSwitcher as ViewSwitcher
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. A missing toolbar, for example,
        // reports the toolbar's resource name in the exception.
        val resourceName = rootView.resources.getResourceName(id)
        val message = "Missing required view with ID: ".plus(resourceName)
        throw NullPointerException(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment instance stays
        // alive.
        _binding = null
    }

    override fun onItemClicked(
        position: Int,
        dataItem: NewsFeedParsedDataModel
    ) {
        viewModel.onItemClicked(position, dataItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both properties are read once into locals, since sourceName reparses the deep link on
        // every access.
        val deeplinkData = deeplinkData
        val sourceName = sourceName
        val screenInfo = ScreenInfo(deeplinkData.source, sourceName, unpackNotificationInfo())
        // Runs before imageLoader is read for the adapter, so any lateinit dependencies it assigns
        // are set by then.
        initDagger(screenInfo)
        // The toolbar is set up unless the arguments carry hideActionBar true. requireArguments
        // throws if the fragment was created without arguments.
        if (!requireArguments().getBoolean("hideActionBar", false)) {
            val toolbar = binding.toolbar
            val appbar = binding.appBar
            setupToolbar(toolbar, appbar)
        }
        // The fragment itself receives item clicks and forwards them to the view model with the
        // item's position.
        adapter = StoryGridAdapter(imageLoader, this)
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), COLUMN_COUNT, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // This must run before the network-state observer fires, because updateNetworkState reads
        // networkViewHolder.
        initNetworkViewHolder()

        // Errors are replaced by a NetworkException that carries the feed's no-data message
        // together with the original error.
        viewModel.networkStateLiveData.observe(viewLifecycleOwner) { state ->
            val mappedState = CoroutinesModule.mapError(state) { error: Throwable? ->
                NetworkException(getString(com.bhaskar.divyamarathi.R.string.no_data_error_msg_feed), error)
            }
            updateNetworkState(mappedState)
        }

        viewModel.storiesLiveData.observe(viewLifecycleOwner) { items ->
            adapter?.submitList(items)
        }

        // An event whose content was already taken returns early, so each navigation event opens
        // at most one destination.
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { onNavigationEvent(this, it) }

        viewModel.newsGridFeedUiState.observe(viewLifecycleOwner) { uiState ->
            pullToRefresh(uiState.pullToRefresh)
        }

        initSwipeToRefresh()
    }

    companion object {
        /** Opens the destination of a navigation event (TaggedObserver's kind 22) */
        @JvmStatic
        fun onNavigationEvent(fragment: CategoryGridFragment2, event: Event<out Openable?>) {
            val openable = event.getContentIfNotHandled() ?: return
            NavigationHelper.openDestination(openable, fragment.requireContext())
        }

        /**
         * This is the span count passed to the GridLayoutManager, giving two stories per row.
         */
        private const val COLUMN_COUNT = 2
    }
}
