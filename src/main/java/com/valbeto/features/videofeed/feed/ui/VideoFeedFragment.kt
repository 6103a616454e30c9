/*
 * Hosts a vertically paged video feed: it builds its own dependency graph, attaches a paging
 * adapter to a ViewPager2, and forwards page changes, lifecycle events and item callbacks to the
 * view model. onCreate reads the deep-link arguments, onCreateView checks and binds the layout,
 * and onViewCreated builds everything else. The lifecycle callbacks therefore rely on the binding
 * set in onCreateView and on the view model factory assigned in onViewCreated. Per-position
 * playback state comes back from the view model through a forever observer, which applies it to
 * the matching feed item and its visible view holder. Other LiveData streams drive navigation to
 * detail screens, the subscription bottom sheet and the offer deep link, and a navigation result
 * returned to this screen is handled at the end of view creation.
 */
package com.valbeto.features.videofeed.feed.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PriorityTaskManager
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.database.AppContextModule
import app.database.DatabaseModule
import app.date.DateFormatter
import app.di.factories.VideoFeedDtoHolder
import app.di.factories.VideoFeedPersistentDataSource
import app.di.factories.VideoFeedSharedPref
import app.di.service.SubscriptionTracker
import app.di.service.TrackingDefaults
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.prefetch.VideoFeedRepository
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import app.share.ShareUtils
import app.subscription.SubscriptionCommonRepository
import app.subscription.api.SubscriptionApi
import app.subscription.api.SubscriptionRepository
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import ui.binding.FabViewPagerBinding
import app.support.DeepLinks
import app.paging.adapter.FooterManager
import app.paging.adapter.HeaderManager
import app.paging.adapter.LoadingItem
import onboarding.FlowState
import app.imageloader.GlideImageLoader
import extensions.navigationResult
import feed.boundary.VideoFeedApi
import feed.boundary.VideoFeedRemoteDataSource
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import coroutines.CoroutinesModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lanlatro.LanlaTroRepository
import migration.MigrationHolder
import playback.PlaybackModule
import app.media.player.PlayerFactory
import app.core.NotificationHelper
import app.video.events.VideoScrollType
import app.device.RelativeTimeFormatter
import app.video.AllVideosWatchedItem
import app.video.VideoFeedAdapter
import app.video.VideoViewHolder
import app.videofeed2.ItemChanged
import androidx.media3.exoplayer.util.EventLogger
import subscription.SubscriptionCommonLocalDataSource
import tracking.DayEventTracking
import tracking.NavigationHelper
import ui.textscale.TextScaleState
import videofeed.AdjacentPagesUseCase
import videofeed.FactoryProvider
import videofeed.MarkLanlaTroUseCase
import videofeed.MarkVideoFeedScrollFtueUseCase
import videofeed.PreloadPagesUseCase
import videofeed.ReadScrollFtueFlagUseCase
import videofeed.ReadVideoFeedFlagUseCase
import videofeed.ShuffleVideoFeedUseCase
import videofeed.VideoAutoRefreshEnableUseCase
import videofeed.VideoFeedAutoRefreshUseCase
import videofeed.VideoFeedRefreshConfig
import videofeed.VideoFeedRepositoryWrapper
import videofeed.VideoLastTimeUpdateUseCase
import videofeed.VideoShareUseCase
import videofeed.player.MarkScrollFtueVisibleCoroutine
import videofeed.player.NoDataErrorMapper
import videofeed.player.PageChangeListener
import videofeed.player.UpdateAutoRefreshDataCoroutine
import videofeed.player.RetryAction
import videofeed.player.VideoFeedFactory
import videofeed.player.VideoFeedItemListener
import videofeed.player.VideoFeedObserver
import videofeed.player.VideoFeedViewModel
import viewmodelfactory.ViewModelFactoryProvider
import app.video.events.VideoFeedTracker
import javax.inject.Provider

class VideoFeedFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared at the end of onDestroyView; every `binding!!` in the
     * lifecycle callbacks assumes it runs between those two points.
     */
    @JvmField
    var binding: FabViewPagerBinding? = null
    /**
     * The factory lambda reads viewModelFactory only on first access, so the view model must not
     * be touched before onViewCreated assigns that field; onStart, onResume and later callbacks
     * all run after it.
     */
    val viewModel: VideoFeedViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onViewCreated from a provider factory keyed by view model class.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built by the playback module during onViewCreated.
     */
    lateinit var mediaSourceFactory: ProgressiveMediaSource.Factory

    /**
     * Assembled from a renderers factory, track selector, load control and priority task manager;
     * its exoPlayer is what the picture-in-picture callback moves.
     */
    lateinit var exoPlayerFactory: PlayerFactory
    /**
     * Kept so onDestroyView can detach it, because it is registered with observeForever, which is
     * not bound to the view lifecycle.
     */
    private var observer: Observer<List<ItemChanged>>? = null
    /**
     * Page index captured in onPause, then the page PageChangeListener left; -1 means no saved
     * page and is restored by onResume.
     */
    var savedPagePosition: Int = -1
    /**
     * The page the player moves to by itself when its video ends (PlayerEventListener), so that
     * PageChangeListener counts that selection as an automatic scroll; -1 otherwise.
     */
    var currentPosition = -1

    lateinit var relativeTimeFormatter: RelativeTimeFormatter
    /**
     * Set when the pager is reset to its first page, so that page change counts as no scroll.
     */
    @JvmField
    var wasVisible = false
    /**
     * How each page was reached; emptied in onDestroyView together with the adapter.
     */
    val posToScrollTypeMap = SparseArrayCompat<VideoScrollType>()
    private lateinit var videoFeedDeepLinkData: VideoFeedDeepLinkData
    var wasPaused = false

    companion object {
        /**
         * Page index that onPageSelected compares against to tell that the first item is on
         * screen.
         */
        const val INVALID_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decoded from the fragment arguments with the type's serializer; requireArguments throws
        // if none were passed, and the screen name, video summary and deep-link module below all
        // read this field.
        videoFeedDeepLinkData =
            m_2.b(requireArguments(), VideoFeedDeepLinkData.serializer()) as VideoFeedDeepLinkData
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, so the container only supplies layout params.
        val view = inflater.inflate(R.layout.fragment_video_feed, container, false)
        // id reported when a required child view is missing
        var missingId = R.id.button_update
        // Children are looked up in a fixed order, and missingId is advanced before each lookup so
        // the exception names the first absent view. For example, if the button and logo exist but
        // iv_back_button does not, missingId is still R.id.iv_back_button when the chain falls
        // through.
        val buttonUpdate =
            ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, R.id.button_update)
        if (buttonUpdate != null) {
            missingId = R.id.image_item_video_bhasker_logo
            // The logo and the divider are only checked for presence; the binding does not hold
            // them.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.image_item_video_bhasker_logo) != null) {
                missingId = R.id.iv_back_button
                val ivBackButton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back_button)
                if (ivBackButton != null) {
                    missingId = R.id.pager_video_feed
                    val pagerVideoFeed =
                        ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager_video_feed)
                    if (pagerVideoFeed != null) {
                        missingId = R.id.slide_up_tv
                        val slideUpTv = ViewBindings.findChildViewById<TextView>(view, R.id.slide_up_tv)
                        if (slideUpTv != null) {
                            missingId = R.id.view_bottom_divider
                            if (ViewBindings.findChildViewById<View>(view, R.id.view_bottom_divider) != null) {
                                // Assumes the layout root is a ConstraintLayout; any other root
                                // makes this cast throw ClassCastException.
                                val root = view as ConstraintLayout
                                binding = FabViewPagerBinding(
                                    root, buttonUpdate, ivBackButton, pagerVideoFeed, slideUpTv
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        // A forever observer is not removed with the view, so it is detached here; otherwise it
        // would keep referring to the old adapter and this fragment.
        observer?.let {
            viewModel.videoStateData.removeObserver(it)
        }
        // Detaching the adapter before the binding is cleared lets the pager release its view
        // holders.
        binding!!.viewPager.adapter = null
        posToScrollTypeMap.clear()
        super.onDestroyView()
        // Cleared after super, so any `binding!!` access after this point throws until the next
        // onCreateView.
        binding = null
    }

    override fun onPause() {
        // Remembers the page on screen at pause time, before reporting pause code 3 for it.
        savedPagePosition = binding!!.viewPager.currentItem
        viewModel.onPageChanged(binding!!.viewPager.currentItem, 3)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears the saved page and reports resume code 2 for the page now on screen.
        if (!wasPaused) {
            wasPaused = false
            savedPagePosition = -1
            viewModel.onPageChanged(binding!!.viewPager.currentItem, 2)
        }
    }

    override fun onStart() {
        super.onStart()
        // Auto refresh is switched on in the view model's coroutine scope rather than a view-bound
        // scope.
        viewModel.viewModelScope.launch { viewModel.setAutoRefresh(true) }
        // Lifecycle codes: 1 start, 2 resume, 3 pause, 4 stop
        viewModel.onPageChanged(binding!!.viewPager.currentItem, 1)
    }

    override fun onStop() {
        // Both coroutines run in the view model's scope, so they can continue after the fragment
        // has stopped; the stop code 4 is then reported synchronously for the current page.
        viewModel.viewModelScope.launch { viewModel.setAutoRefresh(false) }
        viewModel.viewModelScope.launch { viewModel.updateLastVisitTime() }
        viewModel.onPageChanged(binding!!.viewPager.currentItem, 4)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The screen name comes from the deep link, the category is fixed to "Video", and the
        // section is the deep link's sub source.
        val screenInfo = ScreenInfo(videoFeedDeepLinkData.source, "Video", videoFeedDeepLinkData.subSource)

        // Builds the screen's dependency graph and assigns the injected fields
        val applicationContext = context.applicationContext
        // Casts the application to BaseApplication; any other application class makes this throw.
        val coreComponent = (applicationContext as BaseApplication).getCoreComponent()
        val storageModule = DatabaseModule(AppContextModule(applicationContext), MigrationHolder(1))
        val dispatcherProvider = Dispatchers.IO
        val feedDataSourceFactory = VideoFeedPersistentDataSource(
            storageModule.appCoreDatabase(), storageModule.videoFeedDao2(), storageModule.cityDataDao(),
            VideoFeedSharedPref(applicationContext), Dispatchers.Default, storageModule.lanlaTroDao()
        )
        val networkDataSourceFactory =
            VideoFeedRemoteDataSource(coreComponent.provideRetrofit().create(VideoFeedApi::class.java))
        // The repository combines the feed, network and session data sources; most use cases
        // below share this one repository.
        val repositoryProvider = VideoFeedRepository(
            feedDataSourceFactory,
            networkDataSourceFactory,
            VideoFeedDtoHolder(),
            LanlaTroRepository(storageModule.lanlaTroDao()),
            FtueLocalDataSource(FtueSharedPreferences(applicationContext), dispatcherProvider),
            dispatcherProvider,
            DateFormatter(dispatcherProvider)
        )
        val subscriptionRepository = SubscriptionCommonRepository(
            SubscriptionRepository(coreComponent.provideRetrofit().create(SubscriptionApi::class.java)),
            SubscriptionCommonLocalDataSource(storageModule.subscriptionStatusDao(), storageModule.subscriptionConfigDao(),
                coreComponent.providesSubscriptionSharedPreferences()),
            TrackingDefaults(),
        )
        val feedMapperFactoryProvider = FactoryProvider.InstanceHolder.instance
        val refreshConfig = feedMapperFactoryProvider.get() as VideoFeedRefreshConfig
        fun <T> of(value: T) = Provider { value }
        // Receives twenty dependencies in a fixed positional order, which must match the factory's
        // constructor.
        val videoFeedViewModelFactory = VideoFeedFactory(
            of(VideoFeedRepositoryWrapper(repositoryProvider)),
            of(refreshConfig),
            of(videoFeedDeepLinkData),
            of(VideoFeedAutoRefreshUseCase(repositoryProvider,
                VideoAutoRefreshEnableUseCase(refreshConfig, repositoryProvider, Dispatchers.Default))),
            of(VideoLastTimeUpdateUseCase(repositoryProvider, dispatcherProvider)),
            of(PreloadPagesUseCase(dispatcherProvider)),
            of(AdjacentPagesUseCase(dispatcherProvider)),
            of(ReadVideoFeedFlagUseCase(repositoryProvider, dispatcherProvider)),
            of(VideoShareUseCase(dispatcherProvider, ShareUtils())),
            of(GetVideoSubscriptionPromptDataUseCase(subscriptionRepository, dispatcherProvider)),
            of(GetLoginStatusUseCase(LoginRepository(LoginLocalDataSource { coreComponent.provideLoginSharedPreference() }), dispatcherProvider)),
            of(VideoFeedTracker(screenInfo)),
            of(screenInfo),
            of(DayEventTracking(applicationContext)),
            of(SubscriptionTracker(screenInfo)),
            of(MarkLanlaTroUseCase(repositoryProvider, dispatcherProvider)),
            of(ShuffleVideoFeedUseCase(repositoryProvider, dispatcherProvider)),
            of(coreComponent.textScaleState()),
            of(ReadScrollFtueFlagUseCase(repositoryProvider, dispatcherProvider)),
            of(MarkVideoFeedScrollFtueUseCase(repositoryProvider, dispatcherProvider))
        )
        // Maps the view model class to its factory; the provider factory built from this map is
        // what the viewModels delegate uses.
        val viewModelMap = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            VideoFeedViewModel::class.java to Provider { videoFeedViewModelFactory.get() as ViewModel }
        )
        val viewModelFactoryProvider = ViewModelFactoryProvider.create(of(viewModelMap))
        viewModelFactory = viewModelFactoryProvider.get() as ViewModelProvider.Factory
        mediaSourceFactory = PlaybackModule(applicationContext).createMediaSourceFactory()
        // The renderers factory uses the application context, as the track selector does.
        val renderersFactory = DefaultRenderersFactory(applicationContext)
        val trackSelector = DefaultTrackSelector(applicationContext)
        val loadControl = DefaultLoadControl()
        val priorityTaskManager = PriorityTaskManager()
        exoPlayerFactory = PlayerFactory(renderersFactory, trackSelector, loadControl, priorityTaskManager, EventLogger())
        relativeTimeFormatter = RelativeTimeFormatter(applicationContext)

        // The update button takes the videos that auto refresh fetched ahead into the feed.
        binding!!.fab.setOnClickListener {
            viewModel.viewModelScope.launch(Dispatchers.IO, block = UpdateAutoRefreshDataCoroutine(viewModel))
        }

        binding!!.imageView.setOnClickListener {
            findNavController().navigateUp()
        }

        // The config value is cast to Number and widened to Long; a value that is not a Number
        // makes the cast throw here.
        val arkSubscriptionThreshold =
            (NotificationHelper.getConfigValue(
                DeepLinks.nonSubscribedVideoThresholdKey
            ) as Number).toLong()
        // Multiplying by 1000 turns the configured seconds into the milliseconds the adapter
        // expects, for example 30 becomes 30000.
        val videoFeedFeedTrackValue =
            (NotificationHelper.getConfigValue(
                DeepLinks.deprioritizedVideoWatchedDurationThresholdKey
            ) as Number).toLong() * 1000

        // A single callback object is shared by the adapter's rows, and most of its methods
        // forward straight to the view model.
        val onVideoEvent = VideoFeedItemListener(this)

        // The deep-linked video is the feed's first item, so the header manager contributes no rows.
        val headerPartsList = HeaderManager(listOf())

        // The footer shows a loading row whose retry calls the view model, followed by the
        // all-videos-watched row.
        val loadingItem = LoadingItem(retryCallback = RetryAction(this))
        val adRollItem = AllVideosWatchedItem()
        val footerPartsList = listOf(loadingItem, adRollItem)
        val footerManager = FooterManager(footerPartsList)
        val imageLoader = GlideImageLoader.getInstance(requireContext())
        val adapter = VideoFeedAdapter(
            onVideoEvent,
            headerPartsList,
            footerManager,
            arkSubscriptionThreshold,
            videoFeedFeedTrackValue,
            imageLoader
        )
        // Submits whatever list the view model already holds, possibly null, so a restored list
        // renders at once; the pagedListLive observer below keeps it current.
        adapter.submitList(viewModel.pagedListLive.value)
        binding!!.viewPager.let {
            it.adapter = adapter
            // One page on each side of the current page stays laid out.
            it.offscreenPageLimit = 1
            // The pager's first child is its internal RecyclerView. With a view cache size of 0,
            // off-screen holders go to the recycled pool instead of being kept bound.
            val recyclerView = it[0] as RecyclerView
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(0)
        }

        // On every page selection the scroll type is recorded and the view model is told which
        // page now plays.
        binding!!.viewPager.registerOnPageChangeCallback(PageChangeListener(this))

        // State updates are ignored for positions outside the adapter's rows; each is applied
        // to the video holder bound at its position, if any.
        observer = Observer<List<ItemChanged>> { changes ->
            val recyclerView = binding?.viewPager?.get(0) as? RecyclerView ?: return@Observer
            changes.filter { it.position in 0 until adapter.itemCount }.forEach { change ->
                // Only a bound video holder's row is looked up, so footer rows and an empty list are skipped.
                val holder = recyclerView.findViewHolderForAdapterPosition(change.position) as? VideoViewHolder ?: return@forEach
                adapter.findItem(change.position)?.let { holder.updateVideoState(it, change.payload, change.position) }
            }
            // The swipe-up hint goes once the reader has moved past the first video.
            val slideUpTv = binding?.titleView
            if (slideUpTv != null && binding!!.viewPager.currentItem > 0 && slideUpTv.visibility == View.VISIBLE) {
                slideUpTv.clearAnimation()
                slideUpTv.visibility = View.GONE
                viewModel.viewModelScope.launch(block = MarkScrollFtueVisibleCoroutine(viewModel))
            }
        }.also {
            // Stays active even while the fragment is stopped, which is why onDestroyView removes
            // it explicitly.
            viewModel.videoStateData.observeForever(it)
        }

        viewModel.networkStateLive.observe(viewLifecycleOwner) {
            // The footer's loading row follows the feed's network state; an error reads as no videos.
            loadingItem.updateWith(CoroutinesModule.mapThrowable(it, NoDataErrorMapper(this)))
        }

        viewModel.pagedListLive.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.isRefreshingAlias.observe(viewLifecycleOwner) {
            // The all-videos-watched row shows once the end of the feed is reached.
            adRollItem.updateWith(it)
        }

        // The speed is applied to the video holder on screen.
        viewModel.playbackSpeedAlias.observe(viewLifecycleOwner) { speedState ->
            val speed = speedState.getContentIfNotHandled() ?: return@observe
            (binding?.viewPager?.let {
                val recyclerView = it[0]
                if (recyclerView is RecyclerView) recyclerView.findViewHolderForAdapterPosition(
                    it.currentItem
                ) else null
            } as? VideoViewHolder)?.player?.setPlaybackSpeed(speed)
        }

        viewModel.soundToggleEventAlias.observe(viewLifecycleOwner) {
        }

        // The update button follows the state, and the swipe-up hint shows while the FTUE store
        // asks for it.
        viewModel.screenStateAlias.observe(viewLifecycleOwner) {
            binding!!.fab.visibility = if (it.showUpdateButton) View.VISIBLE else View.GONE
            if (it.scrollToTop.getContentIfNotHandled() == true) {
                // With no adapter attached, setCurrentItem(0, false) jumps to the first item
                // without animation.
                val pagerAdapter = binding!!.viewPager.adapter
                binding!!.viewPager.adapter = null
                binding!!.viewPager.setCurrentItem(0, false)
                wasVisible = true
                binding!!.viewPager.adapter = pagerAdapter
            }
            val showHint = (it.videoFeedScrollFTEData as? app.network.result.Result.Success<Boolean>)?.data == true
            binding!!.titleView.visibility = if (showHint && binding!!.viewPager.currentItem == 0) View.VISIBLE else View.GONE
        }

        // A nudge or a deep link from a row opens through the navigation helper; a shared video
        // opens the share sheet.
        viewModel.subscriptionPromptStateAlias.observe(viewLifecycleOwner, VideoFeedObserver(this, 0))
        viewModel.pendingNavigation.observe(viewLifecycleOwner, VideoFeedObserver(this, 1))

        // A blocked video pauses and the offers open for its story.
        viewModel.blockerStateAlias.observe(viewLifecycleOwner) {
            val (position, status) = it.getContentIfNotHandled() ?: return@observe
            // Navigates only while the blocker's video is bound on screen.
            (binding?.viewPager?.let { vp ->
                val rv = vp[0]
                if (rv is RecyclerView) rv.findViewHolderForAdapterPosition(position) else null
            } as? VideoViewHolder)?.showOfferScreen(status.articleLockType, null)
        }

        // Day-event tracking runs once each time the view is created.
        viewModel.viewModelScope.launch { viewModel.sendDayEventTracking() }

        val openedState = FlowState.OPENED
        // The value under "navigation_result_key" in the returned bundle selects the action to
        // take.
        val bundle = navigationResult("result") as Bundle?
        if (bundle != null) {
            when (bundle.getString("navigation_result_key")) {
                "video_subscription_offer_screen" -> {
                    // Only this branch clears the bundle, so a later read of the same bundle
                    // matches none of these branches and the offer deep link is not opened twice.
                    bundle.clear()
                    // The offer source is passed on only while the last prompt state is OPENED;
                    // otherwise the deep link gets null.
                    val offerSource =
                        if (viewModel.lastSubscriptionPromptState.second == openedState) {
                            viewModel.lastSubscriptionPromptState.first
                        } else {
                            null
                        }
                    val offerDeepLink = DeepLinks.toDeepLinkAction(
                        OfferControllerDeepLinkData("Digital Meter", offerSource, true)
                    )
                    NavigationHelper.openDeepLink(offerDeepLink, requireContext())
                }
                "video_subscription_continue_video" -> {
                    val feedViewModel = viewModel
                    val lastState = feedViewModel.lastSubscriptionPromptState
                    // Moves an OPENED prompt to CONTINUE and keeps its source; any other state is
                    // left as it is.
                    if (lastState.second == openedState) {
                        feedViewModel.lastSubscriptionPromptState =
                            Pair(lastState.first, FlowState.CONTINUE)
                    }
                }
                "video_subscription_close_screen" -> {
                    // Closing the sheet with this result also leaves the feed.
                    findNavController().navigateUp()
                }
            }
        }
    }
}
