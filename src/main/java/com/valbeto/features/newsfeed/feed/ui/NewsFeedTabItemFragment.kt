/*
 * Shows one feed category as a tab strip over a ViewPager2 of subcategory pages, or a local-city
 * empty view with city suggestions in its place. onCreate reads the category from the arguments,
 * builds ScreenInfo and injects the view model factory before anything touches the view model.
 * onViewCreated then wires the pager handler, the add-city button and the LiveData observers. The
 * UI-state observer switches between the pager and the empty view and passes the state's cityList
 * to the pager handler. Page selections become category-open analytics right away when resumed;
 * otherwise they are held in pendingPageSelectedEventData and sent from onResume.
 */
package com.valbeto.features.newsfeed.feed.ui

import notification.unpackNotificationInfo as unwrapSource
import android.os.Bundle
import android.support.v4.media.session.m_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.FragmentTabNewsfeedItemBinding
import com.valbeto.features.newsfeed.feed.dagger.NewsFeedTabItemGraph
import com.valbeto.features.newsfeed.feed.dagger.NewsFeedTabItemModule
import com.valbeto.features.newsfeed.feed.ui.models.PendingPageSelectedEventData
import com.valbeto.libraries.actions.data.GpsSelectionDeepLinkData
import com.valbeto.libraries.actions.data.LocationControllerDeepLinkData
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.actions.toDeepLinkAction
import screenkey.asScreenKey
import javax.inject.Inject
import timber.log.Timber
import migration.MigrationHolder
import app.paging.adapter.DiagonalScrollGuard
import tracking.NavigationHelper.recyclerView as getRecyclerView
import tracking.NavigationHelper.navigate
import app.deeplink6.Openable
import event.Event

/**
 * Also acts as a ViewPagerHostCallback, so callers can ask it to jump to a category tab through
 * requestTabChange.
 */
open class NewsFeedTabItemFragment :
    BaseFragment(),
    ViewPagerHostCallback {
    /**
     * Set by initDagger in onCreate. Reading newsFeedTabItemViewModel before that throws, because
     * the lazy viewModels delegate reads this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val newsFeedTabItemViewModel: NewsFeedTabItemViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Suggestion list for the empty view. A city click opens the location controller for that
     * city. It falls back to "EmptyScreen" as the current screen if screenInfo has not been
     * assigned yet.
     */
    private val listRecyclerViewAdapter = EmptyCityScreenListAdapter(
        retryCallback = {
            newsFeedTabItemViewModel.retry()
        },
        onItemClickListener = { _, city ->
            val location = if (::screenInfo.isInitialized) screenInfo.current else "EmptyScreen"
            val data = LocationControllerDeepLinkData(source = location, selectedId = city.id)
            navigate(data.toDeepLinkAction(), requireContext())
        }
    )

    /**
     * Assigned in onCreate before initDagger, because the Dagger module and later view callbacks
     * both read it.
     */
    private lateinit var screenInfo: ScreenInfo

    /**
     * Holds the inflated empty-state container for the current view only. It is cleared in
     * onDestroyView, so a new view inflates its own stub again.
     */
    private var localCityEmptyState: ViewGroup? = null
    /**
     * Starts true and is only ever set to false, so the empty-screen event is sent at most once
     * per fragment instance.
     */
    private var isEmptyStateAnalyticsPending = true
    /**
     * Follows the latest UI state: true only while that state is 2.
     */
    private var isEmptyStateAnalyticsRequired = false
    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses depend on being called
     * inside that window.
     */
    private var binding: FragmentTabNewsfeedItemBinding? = null

    /**
     * A page selection that happened while the fragment was not resumed. onResume sends it and
     * then clears it.
     */
    private var pendingPageSelectedEventData: PendingPageSelectedEventData<FeedCategory>? = null
    /**
     * Set true only when onResume sends a pending selection, and reset in onDetach.
     */
    var isCategoryVisitAnalyticsLogged = false
    private var itemTabViewpager2Handler: Viewpager2Handler<FeedCategory>? = null

    /**
     * Kept so onDestroyView can unregister the same instance it registered.
     */
    private var onPageChangeCallback: OnPageChangeCallback<FeedCategory>? = null
    /**
     * One-shot subsource set by requestTabChange and used up by the next getSubSource call.
     */
    private var subSourceFromSectionHeader: String? = null

    /**
     * Rebuilt from the arguments on every read. A catId that is not a number, such as "abc",
     * becomes -1L, while "42" becomes 42L. The position is carried on as a string.
     */
    private val categoryNewsFeedFragmentData: CategoryInfoParcel
        get() {
            val obj = m_2.b(requireArguments(), NewsCategoryDeepLinkData.serializer()) as NewsCategoryDeepLinkData
            return CategoryInfoParcel(
                catId = obj.catId.toLongOrNull() ?: -1L,
                categoryDisplayName = obj.catDisplayName,
                catEngName = obj.catEngName,
                position = obj.position.toString(),
                source = obj.source,
                subSource = obj.subSource
            )
        }

    /**
     * Builds the feed component from the app's core component plus coroutine, feed and database
     * modules, then injects this fragment. The application context must implement
     * AppComponentProvider, otherwise the cast throws.
     */
    private fun initDagger(
        parcel: CategoryInfoParcel,
        screenInfo: ScreenInfo
    ) {
        val coreComponent = (requireContext().applicationContext as BaseApplication).getCoreComponent()
        NewsFeedTabItemGraph(
                NewsFeedTabItemModule(
                    appContext = requireContext().applicationContext,
                    parcel,
                    screenInfo = screenInfo
                ),
            coreComponent, CoroutinesModule(),
            DatabaseModule(AppContextModule(requireContext().applicationContext), MigrationHolder(1)))
            .inject(this@NewsFeedTabItemFragment)
    }

    /**
     * Hook for subclasses, called in onViewCreated before any list wiring. It does nothing here.
     */
    open fun initUiComponent(
        view: View,
        categoryInfoParcelize: CategoryInfoParcel,
        screenInfo: ScreenInfo
    ) {
    }

    /**
     * Uses the slug of the English category name as the current screen, with the parcel's source
     * and the source unwrapped from this fragment.
     */
    private fun getScreenInfo(parcel: CategoryInfoParcel): ScreenInfo {
        val slug = parcel.catEngName.asScreenKey()
        return ScreenInfo(parcel.source, slug, this.unwrapSource())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parcel = categoryNewsFeedFragmentData
        screenInfo = getScreenInfo(parcel)
        initDagger(
            parcel,
            screenInfo = screenInfo
        )
        // Runs after injection, so the view model can be built by the factory.
        newsFeedTabItemViewModel.initiateLocalCitySelectedValidation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabNewsfeedItemBinding.inflate(inflater, container, false)
        // The binding was just assigned, so !! cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val parcel = categoryNewsFeedFragmentData
        // The parcel is read again from the arguments because onCreate kept only screenInfo.
        initUiComponent(view, parcel, screenInfo)
        // The pager handler must exist before the UI-state observer below can pass it a list.
        initMainListUIObservers(parcel)
        initUICreationObserver(parcel)
        initNewCategoryPageOpenObserver()
    }

    /**
     * Always returns true.
     */
    private fun initMainListUIObservers(parcel: CategoryInfoParcel): Boolean {
        initListUIComponent(binding!!, parcel)

        binding!!.btnAddCity.setOnClickListener {
            // ScreenInfo is rebuilt at click time from the same parcel, so it gives the same
            // current value as the field.
            val data = LocationControllerDeepLinkData(source = getScreenInfo(parcel).current)
            navigate(data.toDeepLinkAction(), requireContext())
        }
        return true
    }

    private fun initUICreationObserver(parcel: CategoryInfoParcel) {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "initUICreationObserver $parcel")
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and start
        // again for a new view.
        newsFeedTabItemViewModel.localCategoryUIState.observe(viewLifecycleOwner) {
            handleLocalCategoryUiState(parcel, it)
        }
    }

    /** Applies one local-category UI state to the empty view and the pager's pages. */
    fun handleLocalCategoryUiState(parcel: CategoryInfoParcel, it: LocalCategoryUIStateData?) {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "initUICreationObserver $it")
        // State 2 shows the empty view and hides the pager; any other state, including null,
        // does the opposite.
        initCustomEmptyState(it?.state == 2, parcel)

        // Only states 1 and 3 replace the pager's pages. Other states leave the current tabs
        // as they are.
        if (it?.state == 1 || it?.state == 3) {
            it?.cityList?.let { cityList -> itemTabViewpager2Handler?.submitList(cityList) }
        }

        // The flag is set before the call below, and onResume checks it again. Whichever of
        // the two comes last sends the event.
        isEmptyStateAnalyticsRequired = it?.state == 2
        logTrackEmptyScreenShown()
    }

    private fun initNewCategoryPageOpenObserver() {
        // Used by requestTabChange when the asked-for category is not among the tabs. Events with
        // no content are ignored.
        newsFeedTabItemViewModel.categoryPageViaDeepLinkLiveData.observe(
            viewLifecycleOwner,
            Observer { event -> handleCategoryPageOpened(this, event) }
        )
    }

    private fun initCustomEmptyState(
        isSupported: Boolean,
        parcel: CategoryInfoParcel
    ) {
        // The empty view is inflated lazily, the first time state 2 arrives for this view.
        if (isSupported) {
            if (localCityEmptyState == null) localCityEmptyState = initLocalCityEmptyView(parcel)

            localCityEmptyState?.visibility = View.VISIBLE
            binding!!.citiesUi.visibility = View.GONE
        } else {
            localCityEmptyState?.visibility = View.GONE
            binding!!.citiesUi.visibility = View.VISIBLE
        }
    }

    /**
     * A ViewStub can be inflated only once, because it removes itself from the parent. The cached
     * localCityEmptyState keeps this from running twice on one view.
     */
    private fun initLocalCityEmptyView(parcel: CategoryInfoParcel): ViewGroup {
        val root = requireView()
        val emptyScreenStub = root.findViewById<ViewStub>(R.id.view_stub_local_empty_state)

        val emptyScreen = emptyScreenStub.inflate()
        val llEmptyState = emptyScreen.findViewById<ViewGroup>(R.id.ll_local_empty_state)
        val btnGetLocal = emptyScreen.findViewById<MaterialTextView>(R.id.btn_local_empty_state)
        val recyclerView = emptyScreen.findViewById<RecyclerView>(R.id.recycler_view_suggestion)

        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.apply {
            // The layout manager is configured before it is attached to the recycler view.
            flexDirection = 0
            if (justifyContent != 2) {
                justifyContent = 2
                requestLayout()
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = listRecyclerViewAdapter
        btnGetLocal.setOnClickListener { handleLocalCityEmptyClick(this, parcel, it) }

        // The fetch starts before the observer is attached. The LiveData delivers its latest value
        // on attach, so a quick result still reaches the adapter.
        newsFeedTabItemViewModel.fetchCitySuggestions()
        newsFeedTabItemViewModel.citySuggestionLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Suggestions are only submitted when the event carries content.
                val suggestions = it.getContent() ?: return@Observer
                listRecyclerViewAdapter.submitList(suggestions)
            }
        )

        return llEmptyState
    }

    private fun logTrackEmptyScreenShown() {
        // All three must hold. For example, if state 2 arrives while paused, nothing is sent until
        // onResume calls this again.
        if (isResumed && isEmptyStateAnalyticsPending && isEmptyStateAnalyticsRequired) {
            newsFeedTabItemViewModel.trackEmptyScreenShown()
            isEmptyStateAnalyticsPending = false
        }
    }

    private fun initListUIComponent(
        fragmentTabNewsfeedItemBinding: FragmentTabNewsfeedItemBinding,
        categoryInfo: CategoryInfoParcel
    ) {
        val tabLayout = fragmentTabNewsfeedItemBinding.itemTabs
        val itemTabViewpager = fragmentTabNewsfeedItemBinding.itemTabViewpager
        // Keeps one page on each side of the visible one alive.
        itemTabViewpager.offscreenPageLimit = 1
        val recyclerView = getRecyclerView(itemTabViewpager)
        // The same guard listens to both touch and scroll events of the pager's inner
        // RecyclerView.
        val diagonalScrollGuard = DiagonalScrollGuard(45)
        recyclerView.addOnItemTouchListener(diagonalScrollGuard)
        recyclerView.addOnScrollListener(diagonalScrollGuard)
        val viewPagerLayoutHandler: Viewpager2Handler<FeedCategory> =
            object : Viewpager2Handler<FeedCategory>(
                viewPager2 = itemTabViewpager,
                tabLayout = tabLayout,
                fragmentManager = childFragmentManager,
                lifecycle = viewLifecycleOwner.lifecycle
            ) {
                /**Object describing the method used to get the fragment*/
                override fun getFragment(
                    data: FeedCategory,
                    position: Int
                ): Fragment {
                    // The source comes from the handler's currentItem, not from data. It is "Feed
                    // Section" when there is no current item.
                    val source = currentItem?.nameEn ?: "Feed Section"
                    return NewsFeedViewPagerItemFragment.newInstance(
                        feedCategory = data,
                        position = position,
                        source = source,
                        shouldHandleBack = false,
                        parentCategoryInfo = categoryInfo
                    )
                }

                /**
                 * Object describing the fragment dataItem mapping means check whether this fragment corresponds to the
                 * same dataItem or not
                 * @return boolean value to check for a particular dataItem
                 */
                override fun isSameFragmentDataItem(
                    dataItem: FeedCategory,
                    itemId: Long
                ): Boolean = dataItem.id == itemId

                // Category ids act as stable item ids, which lets the pager match existing
                // fragments to items after a list update.
                override fun getFragmentItemId(
                    item: FeedCategory,
                    positionInList: Int
                ): Long = item.id

                override fun onConfigureTab(
                    tab: TabLayout.Tab,
                    dataItem: FeedCategory,
                    position: Int
                ) {
                    // Tabs are labelled with the display name.
                    val tabName = dataItem.displayName
                    tab.text = tabName
                }

                // Items are the same when their ids match. Content counts as changed when the
                // display name or image URL differs, for example after a rename.
                override fun areDataItemsTheSame(
                    oldItem: FeedCategory,
                    newItem: FeedCategory
                ): Boolean = oldItem.id == newItem.id

                override fun areDataContentsTheSame(
                    oldItem: FeedCategory,
                    newItem: FeedCategory
                ): Boolean =
                    oldItem.id == newItem.id && oldItem.displayName == newItem.displayName &&
                        oldItem.imageUrl == newItem.imageUrl
            }
        // Stored so the UI-state observer, requestTabChange and onDestroyView can reach it.
        itemTabViewpager2Handler = viewPagerLayoutHandler
        registerPageChangeCallback(viewPagerLayoutHandler, categoryInfo)
    }

    private fun registerPageChangeCallback(
        itemTabViewpager2Handler: Viewpager2Handler<FeedCategory>,
        categoryInfo: CategoryInfoParcel
    ) {
        val callback: OnPageChangeCallback<FeedCategory> =
            object : OnPageChangeCallback<FeedCategory>() {
                override fun onPageSelected(
                    position: Int,
                    currentItem: FeedCategory,
                    lastItem: FeedCategory?,
                    pageScrollState: Int
                ) {
                    // Tracks now only when resumed. Otherwise the selection is saved and sent from
                    // onResume.
                    if (isResumed) {
                        if (Timber.treeCount > 0) Timber.log(
                            2,
                            null as Throwable?,
                            " Viewpager2Handler current item $currentItem last lastItem $lastItem ##### isResumed"
                        )
                        if (Timber.treeCount > 0) Timber.log(
                            2,
                            null as Throwable?,
                            "registerPageChangeCallback original source tab host " + categoryInfo.source
                        )
                        // The source is the previously shown tab's English name, or the parent's
                        // source on the first selection, when lastItem is null.
                        newsFeedTabItemViewModel.trackCategoryOpenEvent(
                            position = position,
                            currentItem = currentItem,
                            source = lastItem?.nameEn ?: categoryInfo.source,
                            subSource = getSubSource(categoryInfo),
                            sectionName = this@NewsFeedTabItemFragment.unwrapSource(),
                            parcel = categoryInfo
                        )
                    } else {
                        if (Timber.treeCount > 0) Timber.log(
                            2,
                            null as Throwable?,
                            " Viewpager2Handler current item $currentItem last lastItem " +
                                "$lastItem ***** Not **** isResumed"
                        )
                        val sourceName = lastItem?.nameEn ?: categoryInfo.source
                        // A newer selection overwrites an unsent one, so only the last selection
                        // made while not resumed is tracked.
                        pendingPageSelectedEventData = PendingPageSelectedEventData(
                            position = position,
                            currentItem = currentItem,
                            source = sourceName,
                            parentItem = categoryInfo
                        )
                    }
                }
            }
        onPageChangeCallback = callback
        itemTabViewpager2Handler.registerOnPageChangeCallback(callback)
    }

    override fun onResume() {
        super.onResume()

        // Sends the selection deferred by the page callback. The subsource is resolved now, so a
        // requestTabChange made in between is still used.
        if (pendingPageSelectedEventData != null) {
            if (Timber.treeCount > 0) Timber.log(
                2,
                null as Throwable?,
                " pendingPageSelectedEventData onResume  ${pendingPageSelectedEventData?.position} ${pendingPageSelectedEventData?.currentItem}"
            )
            newsFeedTabItemViewModel.trackCategoryOpenEvent(
                position = pendingPageSelectedEventData!!.position,
                currentItem = pendingPageSelectedEventData!!.currentItem,
                source = pendingPageSelectedEventData!!.source,
                subSource = getSubSource(pendingPageSelectedEventData!!.parentItem),
                sectionName = this.unwrapSource(),
                parcel = pendingPageSelectedEventData!!.parentItem
            )
            pendingPageSelectedEventData = null
            isCategoryVisitAnalyticsLogged = true
        }
        // Covers the case where the empty state arrived before the fragment was resumed.
        logTrackEmptyScreenShown()
    }

    override fun onDetach() {
        isCategoryVisitAnalyticsLogged = false
        super.onDetach()
    }

    override fun onDestroyView() {
        // The callback is unregistered before the handler is destroyed and dropped, so the old
        // handler does not call back into the new view.
        if (onPageChangeCallback != null && itemTabViewpager2Handler != null) {
            itemTabViewpager2Handler!!.unRegisterOnPageChangeCallback(onPageChangeCallback!!)
        }
        itemTabViewpager2Handler?.onDestroy()
        itemTabViewpager2Handler = null

        // The stub of the next view must be inflated again, so the cached container is dropped.
        localCityEmptyState = null
        super.onDestroyView()
        // Cleared after super, so view teardown during super can still use the binding.
        binding = null
    }

    /**
     * Switches to the tab of the requested category if it is present, else opens the category via deep link.
     *
     * @property subSourceFromSectionHeader: set to the requested category's nameEn when the tab is switched here,
     * and reset once it has been read by [getSubSource]
     * */
    override fun requestTabChange(tabChangeRequestData: TabChangeRequestData) {
        // Looks up the tab by category id. It returns null when the handler is gone or the id is
        // not among the current pages.
        val mappedPos = itemTabViewpager2Handler?.getPositionByContentId(tabChangeRequestData.data.id)
        if (mappedPos != null) {
            // Set before setCurrentItem so that the page-selected callback, or a deferred
            // onResume, reads it through getSubSource.
            subSourceFromSectionHeader = tabChangeRequestData.data.nameEn
            binding!!.itemTabViewpager.setCurrentItem(mappedPos)
        } else {
            newsFeedTabItemViewModel.openCategoryViaDeepLink(tabChangeRequestData.data)
        }
    }

    /**
     * Returns the subSource set from the section header if there is one, else the parcel's subSource,
     * and clears the section header value.
     * The result might be null as not every source has a subSource
     * */
    private fun getSubSource(parcel: CategoryInfoParcel): String? {
        // For example, with a header value "sports" and a parcel subSource "home", this returns
        // "sports" and the next call returns "home".
        val subSourceFromSection = subSourceFromSectionHeader ?: parcel.subSource
        subSourceFromSectionHeader = null
        return subSourceFromSection
    }

    companion object {
        /** The empty local page's button opens the city selection by GPS (ActionClickListener's kind 3) */
        @JvmStatic
        fun handleLocalCityEmptyClick(fragment: NewsFeedTabItemFragment, parcel: CategoryInfoParcel, view: View) {
            val data =
                GpsSelectionDeepLinkData(source = fragment.getScreenInfo(parcel).current, true)
            navigate(data.toDeepLinkAction(), fragment.requireContext())
        }

        /** A category page that a deep link asks for opens (TaggedObserver's kind 14) */
        @JvmStatic
        fun handleCategoryPageOpened(fragment: NewsFeedTabItemFragment, event: Event<out Openable?>) {
            val data = event.getContent() ?: return
            navigate(data, fragment.requireContext())
        }

        /** The local page's city suggestions go to its list, once (FragmentObserver's kind 11) */
        @JvmStatic
        fun handleLocalCitySuggestions(fragment: NewsFeedTabItemFragment, event: Event<*>) {
            val suggestions = event.getContent() ?: return
            fragment.listRecyclerViewAdapter.submitList(suggestions as List<Nothing>)
        }

        /**
         * Stores every argument as a string, including the id and position. subSource may be null.
         */
        fun newInstance(
            feedCategory: FeedCategory,
            position: Int,
            source: String,
            subSource: String? = null
        ): Fragment {
            val fragmentTabNewsfeedItem = NewsFeedTabItemFragment()
            fragmentTabNewsfeedItem.arguments = Bundle().apply {
                putString("catId", feedCategory.id.toString())
                putString("catDisplayName", feedCategory.displayName)
                putString("catEngName", feedCategory.nameEn)
                putString("position", position.toString())
                putString("source", source)
                putString("subSource", subSource)
            }
            return fragmentTabNewsfeedItem
        }
    }
}
