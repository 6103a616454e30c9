/*
 * Hosts the home news feed as a ViewPager2 of category pages tied to a TabLayout, under a toolbar
 * with profile, e-paper and activity-notification actions. onCreate first opens any external deep
 * link found in the arguments. onViewCreated then injects dependencies, builds a Viewpager2Handler
 * that turns each FeedCategory into a page fragment, and starts LiveData observers for the
 * category list, badge count, profile picture, deep-link navigation and first-use tips. The order
 * matters: the lateinit factory must be injected before a view model is read, and setupToolbar
 * must set the menu views before the observers call requireNotNull on them.
 * subSourceForChildFragment is set by requestTabChange, used when pages are created and tracked,
 * and cleared after every page selection.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink6.BundleLazy
import app.deeplink6.Openable
import app.ftue.FtueState
import app.lorletra.BookmarkProfileBalloon
import app.lorletra.CategoryPreferenceProfileBalloon
import app.lorletra.CategoryPreferenceTabBalloon
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import image.transform.ImageTransform
import app.login3.LoginState
import app.network.result.Result
import app.notifications.storage.ContextHolder
import app.notifications.storage.NotificationSettingsProvider
import app.paging.adapter.DiagonalScrollGuard
import app.support.DeepLinks as AppBridge
import branchlink.BranchDeepLinkProcessor
import app.ui.base.BaseFragment
import app.update.ResultUnwrapper
import app.util2.FragmentLazy
import app.webview2.NestedScrollHandler
import extensions.getSection
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.common.provders.ICatTopNewsIconUrlProvider
import com.valbeto.features.newsfeed.databinding.FragmentNewsfeedViewPagerBinding
import com.valbeto.features.newsfeed.feed.dagger.NewsFeedViewPagerHostGraph
import com.valbeto.features.newsfeed.feed.dagger.NewsFeedViewPagerHostModule
import com.valbeto.features.newsfeed.grid.ui.CategoryGridFragment
import com.valbeto.features.ralmeto.ui.RalmetoFragment
import com.valbeto.library.web.ui.WebPartialFragment
import com.valbeto.libraries.actions.data.EpaperHomeDeepLinkData
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData
import com.valbeto.libraries.actions.data.NotificationCenterDeepLinkData
import com.valbeto.libraries.actions.data.ProfileDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import event.Event
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.skydoves.balloon.showAlignBottom
import coroutines.CoroutinesModule
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import timber.log.Timber
import migration.MigrationHolder
import tracking.NavigationHelper
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData

class NewsFeedViewPagerHostFragment : BaseFragment(),
    ViewPagerHostCallback,
    NestedScrollHandler {

    /**
     * Parsed from the fragment arguments through requireArguments, which throws if the fragment
     * was created without arguments.
     */
    private val newsFeedHomeDeepLinkData by BundleLazy(NewsFeedHomeDeepLinkData::class) { requireArguments() }
    /**
     * Used only for a logged-in user's picture. Placeholder and error both use ic_account, the
     * same drawable setDefaultPic shows, so a picture that is loading or fails to load looks like
     * the logged-out icon. The picture is center-cropped, then clipped to a circle.
     */
    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_account,
        errorResId = R.drawable.ic_account,
        transformations = listOf(
            ImageTransform.CenterCrop,
            ImageTransform.CircleCrop
        ),
        size = Size2(128)
    )

    /**
     * Both viewModels delegates read this factory on first access, so it must be assigned before
     * either view model is touched. initDagger runs inject(this) before initUiObserver reads them.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val newsFeedViewPagerViewModel by viewModels<NewsFeedViewPagerViewModel> { viewModelFactory }

    /**
     * Created in initUIComponent and dropped in onDestroyView. The null-safe calls elsewhere make
     * page lookups do nothing while no view exists.
     */
    private var viewpager2Handler: Viewpager2Handler<FeedCategory>? = null
    private var _binding: FragmentNewsfeedViewPagerBinding? = null
    private var profileMenuImageView: ImageView? = null
    private var activityNotificationView: View? = null
    private var epaperActionView: View? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, because _binding is null
     * there.
     */
    private val binding: FragmentNewsfeedViewPagerBinding
        get() = _binding!!
    /**
     * Kept so onDestroyView can unregister the same instance it registered.
     */
    private var onPageChangeCallback: OnPageChangeCallback<FeedCategory>? = null

    /**
     * The tip balloons are created through FragmentLazy, bound to this fragment, and built only
     * when an observer first shows them.
     */
    private val cysaTraProfileFtueBalloon by FragmentLazy(this, CategoryPreferenceProfileBalloon::class)

    private val cysaTraTabFtueBalloon by FragmentLazy(this, CategoryPreferenceTabBalloon::class)

    /**
     * Holds the name of a category requested through requestTabChange. It is passed to a newly
     * created NewsFeedTabItemFragment and to the next trackCategoryOpenEvent, and onPageSelected
     * resets it to null, so it applies to a single selection.
     */
    internal var subSourceForChildFragment: String? = null

    private val categoryPreferenceFtueViewModel: CategoryPreferenceFtueViewModel by viewModels { viewModelFactory }

    private val bookmarkProfileFtueBalloon by FragmentLazy(this, BookmarkProfileBalloon::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so the deep link opens even if this fragment's
        // view is never shown.
        handleExternalDeeplinkIfAny(newsFeedHomeDeepLinkData.externalDeeplink)
    }

    /**
     * Does nothing for a null link. Otherwise it navigates with the current context, and the
     * arguments key is removed after the navigation call returns.
     */
    private fun handleExternalDeeplinkIfAny(deeplink: String?) {
        if (deeplink != null) {
            val openAction = Openable.DeepLinkOpenable(deeplink)
            NavigationHelper.navigate(openAction, requireContext())
            arguments?.apply {
                //remove after execution to prevent from calling repeatedly
                remove("externalDeeplink")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        _binding = FragmentNewsfeedViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initDagger also registers the back callback, which reads binding, so it must follow
        // onCreateView. initUIComponent creates the toolbar views that initUiObserver requires, so
        // it must come first.
        initDagger()
        initUIComponent(binding, newsFeedHomeDeepLinkData)
        initUiObserver()
    }

    override fun onDestroyView() {
        // The callback is unregistered while the handler still exists. Then the handler is
        // destroyed and released, and _binding is cleared only after super.onDestroyView.
        onPageChangeCallback?.let { callback ->
            viewpager2Handler?.unRegisterOnPageChangeCallback(callback)
        }
        viewpager2Handler?.onDestroy()
        viewpager2Handler = null
        epaperActionView = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Selects the page for a category. Example: for a request with parentCategoryId 5 and data.id
     * 42, it looks for page 5; if that page is at position 3, it forwards a request built from
     * data alone to that page fragment if it implements ViewPagerHostCallback, so the child can
     * select 42, then jumps to position 3. If no page matches, or no handler exists, the view
     * model opens the category through a deep link instead.
     */
    override fun requestTabChange(tabChangeRequestData: TabChangeRequestData) {
        // Use parent category ID if child is provided, otherwise use the category itself
        val targetCategoryId =
            tabChangeRequestData.parentCategoryId ?: tabChangeRequestData.data.id
        val position = viewpager2Handler?.getPositionByContentId(targetCategoryId)
        if (position != null) {
            // Forward the request to the child page so it can select the category as well
            val viewPagerHostCallback =
                viewpager2Handler?.getFragmentByPosition(position)?.get() as? ViewPagerHostCallback
            viewPagerHostCallback?.requestTabChange(TabChangeRequestData(tabChangeRequestData.data))
            // Set before setCurrentItem, so the resulting onPageSelected tracking and any page
            // created for it can read the sub-source.
            subSourceForChildFragment = tabChangeRequestData.data.nameEn
            // Jumps without smooth scrolling, so intermediate pages are not selected along the
            // way.
            binding.viewPager.setCurrentItem(position, false)
        } else {
            newsFeedViewPagerViewModel.openCategoryViaDeepLink(tabChangeRequestData.data)
        }
    }

    /**
     * Mirrors onPrePageSelected: the visible page is told it is unselected when the host pauses,
     * and onResume selects it again, so page visibility follows the host lifecycle.
     */
    override fun onPause() {
        (viewpager2Handler?.getCurrentFragment()?.get() as? BaseNewsFeedFragment)?.onFragmentUnSelectInTabView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (viewpager2Handler?.getCurrentFragment()?.get() as? BaseNewsFeedFragment)?.onFragmentSelectInTabView()
    }

    /**
     * Builds the component from application-context modules. The cast throws if the application is
     * not a BaseApplication. The e-paper and news icon URL comes from the host activity, so the
     * fragment must be attached.
     */
    private fun initDagger() {
        NewsFeedViewPagerHostGraph(
            NewsFeedViewPagerHostModule(getCatTopNewsIconUrl(), requireContext().applicationContext),
            (requireContext().applicationContext as BaseApplication).getCoreComponent(),
            CoroutinesModule(),
            DatabaseModule(AppContextModule(requireContext().applicationContext), MigrationHolder(1)),
            NotificationSettingsProvider(
                ContextHolder(
                    requireContext().applicationContext
                )
            )
        ).inject(this)

        initBackPressedCallback(binding.viewPager)
    }

    /**
     * Back on any page except the first returns to page 0 with a smooth scroll. On page 0 the
     * callback disables itself and re-dispatches, so the activity's next handler runs. Example: on
     * page 4, back goes to page 0, and a second back leaves the feed. Nothing shown re-enables it,
     * and it is removed with viewLifecycleOwner when the view is destroyed.
     */
    private fun initBackPressedCallback(pager: ViewPager2) {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (pager.currentItem != 0) {
                    pager.currentItem = 0
                } else {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    private fun initUiObserver() {
        initDradeLioDataResultObserver()
        initMenuBadgeStateObserver()
        initProfilePicObserver()
        initOpenNewCategoryPageObserver()
        initCategoryPreferenceFtueObserver()
        initBookmarkProfileFtueObserver()
    }

    /**
     * Reacts only to a Success carrying DISPLAY_FTUE. The tip is placed below the profile icon,
     * shifted down by profile_ftue_vertical_offset, and the view model is then told the tip was
     * displayed.
     */
    private fun initBookmarkProfileFtueObserver() {
        newsFeedViewPagerViewModel.bookmarkProfileFtueLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                when (result.data) {
                    FtueState.DISPLAY_FTUE -> {
                        profileMenuImageView?.showAlignBottom(
                            bookmarkProfileFtueBalloon,
                            yOff = resources.getDimension(com.valbeto.features.newsfeed.R.dimen.profile_ftue_vertical_offset)
                                .toInt()
                        )
                        newsFeedViewPagerViewModel.setBookmarkProfileFtueDisplayed()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun initCategoryPreferenceFtueObserver() {
        categoryPreferenceFtueViewModel.tabsFtueLiveData.observe(viewLifecycleOwner) {
            onTabsFtueStep(it)
        }

        categoryPreferenceFtueViewModel.profileMenuFtueLiveData.observe(viewLifecycleOwner) { onProfileMenuFtueStep(this, it) }
    }

    /** Shows the category tabs' tip once the FTUE step says so, and reports it shown. */
    fun onTabsFtueStep(it: Int) {
        // The LiveData carries an ordinal of FtueState. A value outside values() throws
        // ArrayIndexOutOfBoundsException.
        when (FtueState.values()[it]) {
            FtueState.DISPLAY_FTUE -> {
                // Anchored below the tab strip: shifted right by tab_ftue_x_offset and moved
                // up by margin_tab_ftue_spacing, because of the negated y offset.
                cysaTraTabFtueBalloon.showAlignBottom(
                    binding.tabs,
                    resources.getDimension(com.valbeto.features.newsfeed.R.dimen.tab_ftue_x_offset)
                        .toInt(),
                    -resources.getDimension(com.valbeto.features.newsfeed.R.dimen.margin_tab_ftue_spacing)
                        .toInt(),
                )
                categoryPreferenceFtueViewModel.onCategoryPreferenceTabTipShown()
            }

            else -> {}
        }
    }

    private fun initOpenNewCategoryPageObserver() {
        newsFeedViewPagerViewModel.categoryPageViaDeepLinkLiveData.observe(
            viewLifecycleOwner
        ) { openableEvent: Event<*> ->
            val element = openableEvent.getContent() as Openable? ?: return@observe
            NavigationHelper.navigate(element, requireContext())
        }
    }

    private fun initMenuBadgeStateObserver() {
        // Throws unless setupToolbar has found the notification action view, which is why this
        // observer must start after initUIComponent.
        val badgeParent = requireNotNull(activityNotificationView)
        val badgeTextView = badgeParent.findViewById<TextView>(R.id.new_activity_count)

        newsFeedViewPagerViewModel.activityBadgeCountLiveData.observe(
            viewLifecycleOwner
        ) { resultNullable -> updateBadgeCount(badgeTextView, resultNullable) }
    }

    /**
     * Any login state other than LoggedOut or LoggedIn is ignored, so the current picture stays.
     */
    private fun initProfilePicObserver() {
        newsFeedViewPagerViewModel.profilePicLiveData.observe(
            viewLifecycleOwner
        ) { loginState ->
            if (loginState is LoginState.LoggedOut) {
                setDefaultPic()
            } else if (loginState is LoginState.LoggedIn) {
                updateUserProfilePic(loginState)
            }
        }
    }

    /**
     * Data that arrives with an ongoing load is shown immediately, and Success replaces it. Other
     * results leave the current pages as they are.
     */
    private fun initDradeLioDataResultObserver() {
        newsFeedViewPagerViewModel.dradeLioDataResult.observe(
            viewLifecycleOwner
        ) { result ->
            if (result is Result.Success) {
                viewpager2Handler?.submitList(result.data)
            } else if (result is Result.SuccessAndLoading) {
                viewpager2Handler?.submitList(result.data)
            }
        }
    }

    private fun updateUserProfilePic(loginState: LoginState.LoggedIn) {
        val profilePicView = requireNotNull(profileMenuImageView)
        val pic = loginState.pic
        // A logged-in user without a picture keeps whatever image the view already shows.
        if (pic != null) {
            GlideImageLoader.getInstance(requireContext()).load(
                profilePicView,
                pic,
                imageOptions
            )
        }
    }

    private fun setDefaultPic() {
        val profilePicView = requireNotNull(profileMenuImageView)
        profilePicView.setImageDrawable(
            AppCompatResources.getDrawable(profilePicView.context, R.drawable.ic_account)
        )
    }

    private fun initUIComponent(
        binding: FragmentNewsfeedViewPagerBinding,
        data: NewsFeedHomeDeepLinkData
    ) {
        val tabLayout: TabLayout = binding.tabs
        val viewPager: ViewPager2 = binding.viewPager
        // One guard instance acts as both touch and scroll listener on the pager's RecyclerView,
        // so it sees gestures and the scrolling that follows them.
        with(NavigationHelper.recyclerView(viewPager)) {
            val scrollGuard = DiagonalScrollGuard(25)
            addOnItemTouchListener(scrollGuard)
            addOnScrollListener(scrollGuard)
        }

        // The tab thumbnail corner radius is rounded to whole pixels, and thumbnails show a
        // shimmer background while loading.
        val corner = resources.getDimension(R.dimen.feed_thumbnail_corner_radius).roundToInt()
        val shimmerImageOptions = ImageOptions(
            placeholderResId = R.drawable.canvas_shimmer_bg,
            transformations = listOf(ImageTransform.RoundedCorner(corner)),
            size = ImageOptions.defaultSize
        )

        // Keeps one page on each side of the current page created and laid out.
        viewPager.offscreenPageLimit = 1

        val viewpager2Handler: Viewpager2Handler<FeedCategory> = object : Viewpager2Handler<FeedCategory>(
            viewPager,
            tabLayout,
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        ) {
            // Categories with the same id count as unchanged unless displayName or imageUrl
            // differs; changes to any other field are ignored.
            override fun areDataContentsTheSame(oldItem: FeedCategory, newItem: FeedCategory): Boolean {
                return oldItem.id == newItem.id &&
                    oldItem.displayName == newItem.displayName &&
                    oldItem.imageUrl == newItem.imageUrl
            }

            override fun areDataItemsTheSame(oldItem: FeedCategory, newItem: FeedCategory): Boolean {
                return oldItem.id == newItem.id
            }

            // The branches are checked in order, so the category whose id string equals "12022"
            // always gets NewsFeedTabItemFragment, whatever its actionType. The ralmetoNative and
            // webView pages require meta.androidUrl; when it is missing, error throws
            // IllegalStateException while the page is being created. The source passed to pages is
            // the sanitized English name of the handler's current item.
            override fun getFragment(data: FeedCategory, position: Int): Fragment {
                return when {
                    data.id.toString() == "12022" -> {
                        NewsFeedTabItemFragment.newInstance(
                            data,
                            position,
                            BranchDeepLinkProcessor.sanitizeSource(currentItem?.nameEn),
                            subSourceForChildFragment
                        )
                    }
                    data.meta?.actionType == "ralmetoNative" -> {
                        val detailUrl = data.meta!!.run {
                            androidUrl ?: error("androidUrl should not be null in $this , feed Category -> $data")
                        }
                        val source = BranchDeepLinkProcessor.sanitizeSource(currentItem?.nameEn)
                        RalmetoFragment().apply {
                            arguments = Bundle().apply {
                                putString("displayName", data.displayName)
                                putString("detailUrl", detailUrl)
                                putString("catEngName", data.nameEn)
                                putString("source", source)
                                putBoolean("hideActionBar", true)
                            }
                        }
                    }
                    data.meta?.actionType == "webView" -> {
                        val url = data.meta!!.run {
                            androidUrl ?: error("androidUrl should not be null in $this , feed Category -> $data")
                        }
                        val source = BranchDeepLinkProcessor.sanitizeSource(currentItem?.nameEn)
                        WebPartialFragment().apply {
                            arguments = Bundle().apply {
                                putString("displayName", data.displayName)
                                putString("url", url)
                                putString("source", source)
                                // Each fragment reads its own keys and types: this page gets
                                // showActionBar as a string, while the ralmeto page gets
                                // hideActionBar as a boolean.
                                putString("showActionBar", "false")
                            }
                        }
                    }

                    data.meta?.actionType == "categoryGridViewNative" -> {
                        CategoryGridFragment.newInstance(
                            data.id.toString(),
                            data.displayName,
                            data.nameEn,
                            BranchDeepLinkProcessor.sanitizeSource(currentItem?.nameEn)
                        )
                    }
                    else ->
                        NewsFeedViewPagerItemFragment.newInstance(
                            data,
                            position,
                            BranchDeepLinkProcessor.sanitizeSource(currentItem?.nameEn),
                            position == 0
                        )
                }
            }

            // Called for each tab. The log line is built only when a logging tree is present. The
            // tab gets an inflated custom view with a thumbnail and title, and each configured tab
            // is also checked as a landing target.
            override fun onConfigureTab(tab: TabLayout.Tab, dataItem: FeedCategory, position: Int) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "Home onConfigureTab position $position dataItem ${dataItem.toString()}")
                }
                val tabView = View.inflate(requireContext(), R.layout.item_tab_home, null)
                val catImage: ImageView = tabView.findViewById(R.id.feed_cat_image_thumb)
                val categoryTitleView: TextView = tabView.findViewById(R.id.feed_text_title)

                GlideImageLoader.getInstance(requireContext()).load(catImage, dataItem.imageUrl, shimmerImageOptions)
                categoryTitleView.text = dataItem.displayName
                tab.customView = tabView
                navigateToLandingCategory(dataItem, position)
            }

            // One-shot landing on the deep link's category, guarded by a flag in the view model,
            // which outlives this view. Example: with landingCatId 7 and tabs with ids 1, 7 and 9,
            // configuring the tab at position 1 sets the flag and jumps there, and later tabs
            // return early. With no landing id, the flag is set on the first tab. If no tab
            // matches, the check repeats on every tab configuration.
            private fun navigateToLandingCategory(category: FeedCategory, position: Int) {
                if (newsFeedViewPagerViewModel.hasLandedOnCatId) {
                    return
                }
                if (data.landingCatId == null) {
                    newsFeedViewPagerViewModel.hasLandedOnCatId = true
                    return
                }
                val catId = category.id
                val landingCatId = data.landingCatId
                val isLandingCategory = (landingCatId != null && catId == landingCatId)
                if (isLandingCategory) {
                    newsFeedViewPagerViewModel.hasLandedOnCatId = true
                    viewPager.setCurrentItem(position, false)
                }
            }

            // Pages are keyed by category id, and the two methods must agree: for a category with
            // id 42, the item id is 42, and isSameFragmentDataItem(item, 42) is true only for that
            // category.
            override fun getFragmentItemId(
                item: FeedCategory,
                position: Int
            ): Long {
                return item.id
            }

            override fun isSameFragmentDataItem(item: FeedCategory, id: Long): Boolean {
                return item.id == id
            }
        }

        // Stored before the callback is registered, so onDestroyView can find both.
        this.viewpager2Handler = viewpager2Handler
        registerPageChangeCallback(viewpager2Handler, data)

        val toolbar: MaterialToolbar = binding.homeToolbar
        val appBarLayout: AppBarLayout = binding.homeAppbar
        setupToolbar(toolbar, appBarLayout)
    }

    private fun registerPageChangeCallback(viewpager2Handler: Viewpager2Handler<FeedCategory>, data: NewsFeedHomeDeepLinkData) {
        val callback = object : OnPageChangeCallback<FeedCategory>() {
            override fun onPageSelected(
                position: Int,
                currentItem: FeedCategory,
                category: FeedCategory?,
                tabPosition: Int
            ) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "registerPageChangeCallback original source Main host ${data.source}")
                }
                // Uses the selected page's parent category name if there is one, otherwise the
                // source from the deep link, and clears the sub-source afterwards, so only one
                // page view is tracked with it.
                newsFeedViewPagerViewModel.trackCategoryOpenEvent(
                    position,
                    currentItem,
                    category?.nameEn ?: data.source,
                    subSourceForChildFragment,
                    this@NewsFeedViewPagerHostFragment.getSection(),
                    null
                )
                subSourceForChildFragment = null
            }

            // The handler calls these around a selection: the outgoing page is unselected first,
            // then the incoming page is selected. Pages that are not BaseNewsFeedFragment are
            // skipped.
            override fun onPrePageSelected(
                position: Int,
                reference: WeakReference<Fragment>?
            ) {
                (reference?.get() as? BaseNewsFeedFragment)?.onFragmentUnSelectInTabView()
            }

            override fun onPostPageSelected(
                position: Int,
                reference: WeakReference<Fragment>?
            ) {
                (reference?.get() as? BaseNewsFeedFragment)?.onFragmentSelectInTabView()
            }
        }

        onPageChangeCallback = callback
        viewpager2Handler.registerOnPageChangeCallback(callback)
    }

    /**
     * The menu is inflated into the same toolbar that binding.homeToolbar returns, so items can be
     * looked up through either. Each action view exists only if the menu defines one, and the
     * notification view is required.
     */
    private fun setupToolbar(toolbar: MaterialToolbar, appBarLayout: AppBarLayout) {
        appBarLayout.visibility = View.VISIBLE
        toolbar.inflateMenu(R.menu.menu_news)

        val accountMenu = binding.homeToolbar.menu.findItem(R.id.action_account)
        val profileRootView = accountMenu.actionView
        profileMenuImageView = profileRootView?.findViewById(R.id.img_profile)
        profileMenuImageView?.setOnClickListener {
            openProfile()
        }

        val epaperMenu = toolbar.menu.findItem(R.id.action_epaper)
        epaperActionView = epaperMenu.actionView
        epaperActionView?.findViewById<ImageView>(R.id.image_epaper)?.setOnClickListener {
            val action = AppBridge.toDeepLinkAction(EpaperHomeDeepLinkData("home"))
            NavigationHelper.navigate(action, requireContext())
        }

        val activityNotificationMenu = toolbar.menu.findItem(R.id.action_activity_notification)
        activityNotificationView = activityNotificationMenu.actionView
        requireNotNull(activityNotificationView).setOnClickListener { onViewClicked(this, it) }

        toolbar.setLogo(R.drawable.ic_toolbar_logo)
        // Returns false for every item, so no menu click is consumed here; the action views handle
        // their own clicks.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                else -> {}
            }
            false
        }
    }

    fun openProfile() {
        val action = AppBridge.toDeepLinkAction(ProfileDeepLinkData("Feed Section"))
        NavigationHelper.navigate(action, requireContext())
    }

    override fun onStart() {
        super.onStart()
        // Refreshed each time the fragment starts, so the badge catches up after returning from
        // other screens.
        newsFeedViewPagerViewModel.refreshActivityCount()
    }

    // Enables or disables swiping between the category pages
    override fun updateUserInputEnabledState(isEnabled: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "updateUserInputEnabledState isEnabled:$isEnabled isAdded:$isAdded  _binding==null:${_binding == null}")
        }
        // Calls made while the fragment is not added to an activity are ignored.
        if (isAdded) binding.viewPager.isUserInputEnabled = isEnabled
    }

    /**
     * Null when the host activity does not implement ICatTopNewsIconUrlProvider. Needs an attached
     * activity, because requireActivity throws otherwise.
     */
    private fun getCatTopNewsIconUrl(): String? {
        val baseActivity = requireActivity()
        return (baseActivity as? ICatTopNewsIconUrlProvider)?.catTopNewsIconUrl
    }

    companion object {
        /** The notification bell (ViewClickListener's kind 12): opens the notification centre */
        @JvmStatic
        fun onViewClicked(fragment: NewsFeedViewPagerHostFragment, view: View): Unit = with(fragment) {
            // The badge count is reset before the notification center opens.
            newsFeedViewPagerViewModel.resetActivityBadgeCount()
            val action = AppBridge.toDeepLinkAction(NotificationCenterDeepLinkData("Feed Section"))
            NavigationHelper.navigate(action, requireContext())
        }

        /** The profile menu's category-preference tip, for each step that the FTUE store emits (TaggedObserver's kind 15) */
        @JvmStatic
        fun onProfileMenuFtueStep(fragment: NewsFeedViewPagerHostFragment, step: Int): Unit = with(fragment) {
            when (FtueState.values()[step]) {
                FtueState.DISPLAY_FTUE -> {
                    // The tip is shown and reported as shown only when the toolbar produced a
                    // profile image view.
                    profileMenuImageView?.let { profileView ->
                        cysaTraProfileFtueBalloon.showAlignBottom(
                            profileView,
                            0,
                            resources.getDimension(com.valbeto.features.newsfeed.R.dimen.profile_ftue_vertical_offset)
                                .toInt(),
                        )
                        categoryPreferenceFtueViewModel.onCategoryPreferenceProfileTipShow()
                    }
                }

                else -> {
                    // Nothing to handle
                }
            }
        }

        /** Opens the subscription offer from the home screen */
        @JvmStatic
        fun launchSubscription(fragment: NewsFeedViewPagerHostFragment) {
            NavigationHelper.navigate(AppBridge.toDeepLinkAction(OfferControllerDeepLinkData("home")), fragment.requireContext())
        }

        /** The badge shows the unread count, and hides while it is blank */
        @JvmStatic
        fun updateBadgeCount(badgeTextView: TextView, resultNullable: Result<*>?) {
            // Unwrap Result from LiveData
            val activityBadgeCount = ResultUnwrapper.unwrap(resultNullable) as String? ?: return

            badgeTextView.text = activityBadgeCount

            // Example: "3" shows the badge, while "" or whitespace hides it without keeping its
            // space.
            badgeTextView.visibility = if (activityBadgeCount.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
