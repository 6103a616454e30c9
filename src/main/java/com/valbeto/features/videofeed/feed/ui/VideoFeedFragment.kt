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
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsFactory
import api.ApiClientFactory
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import data.VideoFeedDataModule
import databinding.FragmentVideoFeedBinding
import datafactory.ApiServiceFactory
import datafactory.NetworkClientFactory
import datafactory.NetworkServiceFactory
import datafactory.ScreenPreferencesFactory
import app.support.DeepLinks
import app.categorygrid.CoreAnalyticsProvider
import app.categorygrid.CoreEventTrackerProvider
import app.categorygrid.CoreNetworkProvider
import app.categorygrid.CoreRemoteConfigProvider
import app.categorygrid.DeepLinkDataModule
import app.categorygrid.FeedDispatcherProvider
import app.categorygrid.FeedMapperProvider
import app.categorygrid.StorageCacheProvider
import app.categorygrid.StorageConfigProvider
import app.categorygrid.StorageDatabaseProvider
import app.categorygrid.StoragePreferencesProvider
import app.categorygrid.StorageSessionProvider
import app.categorygrid.StorageUserProvider
import dispatch.DispatcherModule
import domain.TrackerFactory
import events.EventsFactory
import feed.FeedBinder
import app.paging.adapter.FooterManager
import app.paging.adapter.HeaderManager
import app.paging.adapter.LoadingItem
import feedusecase.RepositoryUseCaseFactory
import onboarding.FlowState
import app.imageloader.GlideImageLoader
import interactor.ConfigInteractorFactory
import interactor.InteractorFactory
import kotlinx.coroutines.launch
import launcher.openDeepLink
import local.DataSourceFactory
import local.FeedDataSourceFactory
import mapper.VideoFeedMapperFactory
import media.MediaFactory
import navigation.navigationOrigin
import navigation.navigationResult
import paging.FeedPagingFactory
import playback.DataSourceModule
import playback.MediaCacheModule
import playback.PlayerContextModule
import playback.PlayerModule
import app.media.player.PlayerFactory
import remote.DeepLinkDataFactory
import remote.ModuleDependencyFactory
import app.core.NotificationHelper
import repository.VideoFeedRepositoryFactory
import screen.VideoFeedScreenModule
import app.video.events.VideoScrollType
import share.ShareFactory
import storage.StorageComponent
import storage.StorageModule
import app.device.RelativeTimeFormatter
import tracking.TrackingFactory
import usecase.ConfigUseCaseFactory
import usecase.FeedItemUseCaseFactory
import usecase.FeedMapperUseCaseFactory
import usecase.PlaybackUseCaseFactory
import usecase.PreferenceUseCaseFactory
import usecase.ShareUseCaseFactory
import usecase.SubscriptionUseCaseFactory
import app.video.AllVideosWatchedItem
import videofeed.ContentBinder
import app.video.VideoFeedAdapter
import videofeed.VideoFeedSharedViewModel
import videofeed.VideoFeedSharedViewModelFactory
import app.video.VideoItemBinder
import videofeed.player.VideoFeedViewModel
import viewmodel.VideoFeedViewModelFactory
import viewmodelfactory.ViewModelProviderFactory

class VideoFeedFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared at the end of onDestroyView; every `binding!!` in the
     * lifecycle callbacks assumes it runs between those two points.
     */
    private var binding: FragmentVideoFeedBinding? = null
    /**
     * The factory lambda reads viewModelFactory only on first access, so the view model must not
     * be touched before onViewCreated assigns that field; onStart, onResume and later callbacks
     * all run after it.
     */
    private val viewModel: VideoFeedViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onViewCreated from a provider factory keyed by view model class.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built by PlayerModule during onViewCreated.
     */
    lateinit var mediaSourceFactory: ProgressiveMediaSource.Factory

    /**
     * Assembled from a renderers factory, track selector, load control and priority task manager;
     * its exoPlayer is what the picture-in-picture callback moves.
     */
    lateinit var player: PlayerFactory
    /**
     * Kept so onDestroyView can detach it, because it is registered with observeForever, which is
     * not bound to the view lifecycle.
     */
    private var observer: Observer<Pair<Int, VideoState>>? = null
    /**
     * Page index captured in onPause; -1 means no saved page and is restored by onResume.
     */
    private var savedPagePosition: Int = -1
    /**
     * Last page index reported by onPageSelected.
     */
    private var currentPosition = -1

    lateinit var feedTracker: RelativeTimeFormatter
    /**
     * Becomes true once page INVALID_INDEX has been selected, and after that the feed timer is no
     * longer reset.
     */
    private var wasVisible = false
    /**
     * Emptied in onDestroyView together with the adapter.
     */
    private val playerCache = SparseArrayCompat<VideoScrollType>()
    private lateinit var videoFeedDeepLinkData: VideoFeedDeepLinkData
    private var wasPaused = false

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
                                binding = FragmentVideoFeedBinding(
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
            viewModel.stateData.removeObserver(it)
        }
        // Detaching the adapter before the binding is cleared lets the pager release its view
        // holders.
        binding!!.pagerVideoFeed.adapter = null
        playerCache.clear()
        super.onDestroyView()
        // Cleared after super, so any `binding!!` access after this point throws until the next
        // onCreateView.
        binding = null
    }

    override fun onPause() {
        // Remembers the page on screen at pause time, before reporting pause code 3 for it.
        savedPagePosition = binding!!.pagerVideoFeed.currentItem
        viewModel.updatePlaybackState(binding!!.pagerVideoFeed.currentItem, 3)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears the saved page and reports resume code 2 for the page now on screen.
        if (!wasPaused) {
            wasPaused = false
            savedPagePosition = -1
            viewModel.updatePlaybackState(binding!!.pagerVideoFeed.currentItem, 2)
        }
    }

    override fun onStart() {
        super.onStart()
        // Auto refresh is switched on in the view model's coroutine scope rather than a view-bound
        // scope.
        viewModel.viewModelScope.launch { viewModel.setAutoRefresh(true) }
        // Lifecycle codes: 1 start, 2 resume, 3 pause, 4 stop
        viewModel.updatePlaybackState(binding!!.pagerVideoFeed.currentItem, 1)
    }

    override fun onStop() {
        // Both coroutines run in the view model's scope, so they can continue after the fragment
        // has stopped; the stop code 4 is then reported synchronously for the current page.
        viewModel.viewModelScope.launch { viewModel.setAutoRefresh(false) }
        viewModel.viewModelScope.launch { viewModel.updateLastVisitTime() }
        viewModel.updatePlaybackState(binding!!.pagerVideoFeed.currentItem, 4)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The screen name comes from the deep link, the category is fixed to "Video", and the
        // origin comes from navigation.
        val screenInfo = ScreenInfo(videoFeedDeepLinkData.screenName, "Video", navigationOrigin())

        // Builds the screen's dependency graph and assigns the injected fields
        val applicationContext = context.applicationContext
        // Casts the application to BaseApplication; any other application class makes this throw.
        val coreComponent = (applicationContext as BaseApplication).coreComponent
        val feedBinder = FeedBinder()
        val screenModule = VideoFeedScreenModule(applicationContext, screenInfo)
        val dataModule = VideoFeedDataModule()
        val deepLinkDataModule = DeepLinkDataModule(videoFeedDeepLinkData)
        val storageModule = StorageModule(applicationContext)
        val dispatcherModule = DispatcherModule(1)
        // The storage component feeds the database, preferences, cache, session, user and config
        // providers created below.
        val storageComponent = StorageComponent(storageModule, dispatcherModule)
        val mediaCacheModule = MediaCacheModule(applicationContext)
        val playerContextModule = PlayerContextModule(applicationContext)
        val dataSourceModule = DataSourceModule(applicationContext)
        val playerModule = PlayerModule(playerContextModule, mediaCacheModule, dataSourceModule)
        val databaseProvider = StorageDatabaseProvider(storageComponent)
        val preferencesProvider = StoragePreferencesProvider(storageComponent)
        val cacheProvider = StorageCacheProvider(storageComponent)
        val apiClientProvider = dagger.internal.DoubleCheck.provider(ApiClientFactory.create(screenModule))
        val remoteDependencyProvider =
            dagger.internal.DoubleCheck.provider(ModuleDependencyFactory(dataModule, apiClientProvider, 10))
        val dispatcherProvider = FeedDispatcherProvider(feedBinder)
        val sessionProvider = StorageSessionProvider(storageComponent)
        val feedDataSourceFactory = FeedDataSourceFactory.create(
            databaseProvider, preferencesProvider, cacheProvider,
            remoteDependencyProvider, dispatcherProvider, sessionProvider
        )
        val networkProvider = CoreNetworkProvider(coreComponent)
        val networkServiceProvider = dagger.internal.DoubleCheck.provider(NetworkServiceFactory(dataModule, networkProvider, 9))
        val networkDataSourceFactory = DataSourceFactory(networkServiceProvider, 9)
        val sessionDataSourceFactory = DataSourceFactory.create(sessionProvider)
        val apiServiceProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory(dataModule, apiClientProvider, 10))
        val mapperProvider = FeedMapperProvider(feedBinder)
        // The repository combines the feed, network and session data sources with a mapper use
        // case and an interactor; most use-case factories below share this one repository
        // provider.
        val repositoryProvider = dagger.internal.DoubleCheck.provider(
            VideoFeedRepositoryFactory.create(
                feedDataSourceFactory,
                networkDataSourceFactory,
                sessionDataSourceFactory,
                FeedMapperUseCaseFactory.create(apiServiceProvider, mapperProvider),
                mapperProvider,
                InteractorFactory.create(dispatcherProvider)
            )
        )
        val repositoryUseCaseFactory = RepositoryUseCaseFactory(repositoryProvider, 10)
        val feedMapperFactoryProvider = dagger.internal.DoubleCheck.provider(VideoFeedMapperFactory.InstanceHolder.INSTANCE)
        val deepLinkDataProvider = dagger.internal.DoubleCheck.provider(DeepLinkDataFactory(deepLinkDataModule, 11))
        val feedPagingFactory =
            FeedPagingFactory(feedMapperFactoryProvider, repositoryProvider, dispatcherProvider, 1)
        val pagedItemUseCaseFactory = FeedItemUseCaseFactory(repositoryProvider, feedPagingFactory, 20)
        val feedMapperUseCaseFactory =
            FeedMapperUseCaseFactory(dispatcherProvider, repositoryProvider, 21)
        val trackerFactory = TrackerFactory(dispatcherProvider, 5)
        val interactorFactory = InteractorFactory(dispatcherProvider, 5)
        val mappedItemUseCaseFactory = FeedItemUseCaseFactory(repositoryProvider, mapperProvider, 19)
        val screenPreferencesProvider = dagger.internal.DoubleCheck.provider(ScreenPreferencesFactory.create(screenModule))
        val screenPreferenceUseCaseFactory =
            PreferenceUseCaseFactory(dispatcherProvider, screenPreferencesProvider, 19)
        val analyticsUseCaseFactory = FeedItemUseCaseFactory.create(
            AnalyticsFactory.create(
                TrackingFactory.create(dagger.internal.DoubleCheck.provider(NetworkClientFactory.create(screenModule, networkProvider))),
                EventsFactory.create(
                    StorageUserProvider(storageComponent),
                    StorageConfigProvider(storageComponent),
                    CoreAnalyticsProvider(coreComponent)
                )
            ),
            dispatcherProvider
        )
        val configUseCaseFactory = ConfigUseCaseFactory.create(
            InteractorFactory.createFrom(
                ConfigInteractorFactory.create(CoreRemoteConfigProvider(coreComponent))
            ),
            dispatcherProvider
        )
        val mediaProvider = dagger.internal.DoubleCheck.provider(MediaFactory.create(screenModule))
        val mediaTrackerFactory = TrackerFactory(mediaProvider, 6)
        val shareProvider = dagger.internal.DoubleCheck.provider(ShareFactory(screenModule, 8))
        val cachedMediaFactory = DataSourceFactory.createCached(mediaProvider)
        val repositoryPreferenceUseCaseFactory =
            PreferenceUseCaseFactory(repositoryProvider, dispatcherProvider, 18)
        val shareUseCaseFactory = ShareUseCaseFactory(repositoryProvider, dispatcherProvider, 15)
        val eventTrackerProvider = CoreEventTrackerProvider(coreComponent)
        val playbackUseCaseFactory = PlaybackUseCaseFactory(repositoryProvider, dispatcherProvider, 17)
        val subscriptionUseCaseFactory =
            SubscriptionUseCaseFactory(repositoryProvider, dispatcherProvider, 17)
        // Receives twenty dependencies in a fixed positional order, which must match the factory's
        // constructor.
        val videoFeedViewModelFactory = VideoFeedViewModelFactory(
            repositoryUseCaseFactory,
            feedMapperFactoryProvider,
            deepLinkDataProvider,
            pagedItemUseCaseFactory,
            feedMapperUseCaseFactory,
            trackerFactory,
            interactorFactory,
            mappedItemUseCaseFactory,
            screenPreferenceUseCaseFactory,
            analyticsUseCaseFactory,
            configUseCaseFactory,
            mediaTrackerFactory,
            mediaProvider,
            shareProvider,
            cachedMediaFactory,
            repositoryPreferenceUseCaseFactory,
            shareUseCaseFactory,
            eventTrackerProvider,
            playbackUseCaseFactory,
            subscriptionUseCaseFactory
        )
        // Maps each view model class to its factory, one entry for the shared view model and one
        // for the feed view model; the provider factory built from this map is what the viewModels
        // delegate uses.
        val viewModelMap = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(2)
        viewModelMap.put(
            VideoFeedSharedViewModel::class.java,
            VideoFeedSharedViewModelFactory.InstanceHolder.INSTANCE
        )
        viewModelMap.put(VideoFeedViewModel::class.java, videoFeedViewModelFactory)
        val viewModelFactoryProvider =
            dagger.internal.DoubleCheck.provider(dagger.internal.SingleCheck.provider(ViewModelProviderFactory.create(viewModelMap.build())))
        val feedTrackerProvider =
            dagger.internal.DoubleCheck.provider(ModuleDependencyFactory.create(screenModule, apiClientProvider))
        viewModelFactory = viewModelFactoryProvider.get() as ViewModelProvider.Factory
        mediaSourceFactory = playerModule.mediaSourceFactory()
        // The renderers factory uses the context held by the player module's context module.
        val renderersFactory = DefaultRenderersFactory(playerModule.contextModule.context)
        val trackSelector = playerModule.trackSelector()
        val loadControl = playerModule.loadControl()
        val priorityTaskManager = PriorityTaskManager()
        player = PlayerFactory(renderersFactory, trackSelector, loadControl, priorityTaskManager, androidx.media3.exoplayer.util.EventLogger())
        feedTracker = feedTrackerProvider.get() as RelativeTimeFormatter

        // The update button stops every video through the view model.
        binding!!.buttonUpdate.setOnClickListener {
            viewModel.stopAllVideos()
        }

        binding!!.ivBackButton.setOnClickListener {
            findNavController().navigate(R.id.action_video_feed_fragment_to_ark_feature)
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

        // A single callback object is shared by the header binder and the adapter, and most of its
        // methods forward straight to the view model.
        val onVideoEvent = object : OnVideoEvent {
            override fun onVideoCompleted(videoId: String) {
                viewModel.onVideoCompletion(videoId)
            }

            override fun onShareClickedFromViewHolder(position: Int) {
                viewModel.onShareButtonClicked(position)
            }

            override fun handleSubscription(
                adapterPosition: Int, videoId: String, videoItem: VideoFeedItem.Video
            ) = viewModel.openSubscriptionScreenOrContinue(adapterPosition, videoId, videoItem)

            override fun onVideoPathFetched(videoItem: VideoFeedItem.Video) {
            }

            // Ignores the position and always reports the sound event as false.
            override fun toggleMute(position: Int) {
                viewModel.soundEventObtained(false)
            }

            // Acts only while the fragment is attached to an activity that has a package name; the
            // player is then moved into picture-in-picture mode.
            override fun onPipClick(position: Int) {
                activity?.let {
                    it.packageName?.let {
                        player.exoPlayer().movePausedPlayerToPictureInPictureMode(
                            activity = requireActivity(),
                            packageName = it
                        )
                    }
                }
            }

            override fun onClickBrandHeader() {
                viewModel.onClickBrandHeader()
            }
        }

        // A header row exists only when the deep link carries a video summary. A summary whose
        // media type is "image" gets a ContentBinder, and any other type gets a VideoItemBinder
        // that uses both thresholds.
        val itemBinder = videoFeedDeepLinkData.videoSummary?.let {
            FeedBinder.toFeedItem(it)
        }?.let { v ->
            if (v.media.type == "image") {
                val imageLoader = GlideImageLoader.getInstance(requireContext())
                ContentBinder(v, onVideoEvent, imageLoader = imageLoader)
            } else {
                VideoItemBinder(v, onVideoEvent, arkSubscriptionThreshold, videoFeedFeedTrackValue)
            }
        }

        // With no summary the header manager receives an empty list and contributes no rows.
        val headerItem =
            if (itemBinder != null) listOf(itemBinder) else listOf()
        val headerPartsList = HeaderManager(headerItem)

        // The footer shows a loading row whose retry calls the view model, followed by the
        // all-videos-watched row.
        val loadingItem = LoadingItem(retry = { viewModel.retry() })
        val adRollItem = AllVideosWatchedItem()
        val footerPartsList = listOf(loadingItem, adRollItem)
        val footerManager = FooterManager(footerPartsList)
        val imageLoader = GlideImageLoader.getInstance(requireContext())
        val adapter = VideoFeedAdapter(
            onVideoEvent,
            headerPartsList,
            footerManager,
            nonSubscribedArkThresholdSeconds = arkSubscriptionThreshold,
            feedTrackerThresholdMillis = videoFeedFeedTrackValue,
            imageLoader = imageLoader
        )
        // Submits whatever list the view model already holds, possibly null, so a restored list
        // renders at once; the pagedListLive observer below keeps it current.
        adapter.submitList(viewModel.pagedListLive.value)
        binding!!.pagerVideoFeed.let {
            it.adapter = adapter
            // One page on each side of the current page stays laid out.
            it.offscreenPageLimit = 1
            // The pager's first child is its internal RecyclerView. With a view cache size of 0,
            // off-screen holders go to the recycled pool instead of being kept bound.
            val recyclerView = it[0] as RecyclerView
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(0)
        }

        binding!!.pagerVideoFeed.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // On every page selection the fragment checks the offer slide-up, handles the
            // first-item timer, records the position and tells the view model which media is
            // current.
            override fun onPageSelected(currentPosition: Int) {
                viewModel.validateOfferSlideUp(currentPosition)

                if (wasVisible.not()) {
                    // The flag turns true only when page INVALID_INDEX is selected. If pages 2 and
                    // then 0 are selected, the timer resets at 0 and never again; if page 0 is
                    // never selected, the check repeats on each selection.
                    wasVisible = (currentPosition == INVALID_INDEX) //is first item displayed
                    if (wasVisible) feedTracker.resetTimer()
                }

                this@VideoFeedFragment.currentPosition = currentPosition
                // Passes null when the view model has no paged list yet.
                viewModel.isCurrentMedia(viewModel.pagedList?.get(currentPosition))
            }
        })

        // Re-applies the header binder's current value to itself once the adapter is attached.
        itemBinder?.let {
            it.updateWith(it.value)
        }

        // State updates are ignored when the adapter has no list or the position is outside it;
        // for example, position 5 on a five-item list is dropped. An update is applied only when
        // the item at that position is a Video whose id equals the state's videoId, so state aimed
        // at an item that has since moved is dropped too.
        observer = Observer<Pair<Int, VideoState>> { (position, state) ->
            val adapterItems = adapter.currentList ?: return@Observer
            if (adapterItems.size <= position || position < 0) {
                return@Observer
            }
            val videoFeedItem = adapterItems.getItem(position) as VideoFeedItem

            if (videoFeedItem is VideoFeedItem.Video && videoFeedItem.id == state.videoId) {
                when (state.videoItemState) {
                    is VideoItemState.Loaded -> {
                        // If the loaded media item has no local configuration URI, the observer
                        // returns here, so neither the aspect ratio nor the view holder is
                        // updated.
                        viewModel.videoAdd(
                            videoId = videoFeedItem.id,
                            path = state.videoItemState.mediaSource.mediaItem.localConfiguration?.uri
                                ?: return@Observer,
                            videoItem = videoFeedItem
                        )
                        // This is the same object as videoFeedItem. It takes the loaded aspect
                        // ratio and is refreshed with its own value, and only a view holder
                        // currently bound at that position is told that loading finished.
                        val videoItem = videoFeedItem
                        videoItem.loaded(state.videoItemState.videoData.aspectRatio)
                        videoFeedItem.updateWith(videoItem.value)
                        (binding?.pagerVideoFeed?.let {
                            val recyclerView = it[0]
                            if (recyclerView is RecyclerView) recyclerView.findViewHolderForAdapterPosition(
                                position
                            ) else null
                        } as? VideoViewHolder)?.onVideoItemLoaded(videoItem, false)
                    }

                    // Loading and None are handled the same way: the view model receives the item
                    // and the whole list, and the item is marked as loading.
                    VideoItemState.Loading,
                    VideoItemState.None -> {
                        viewModel.loading(videoFeedItem, adapterItems)
                        videoFeedItem.loading()
                    }

                    is VideoItemState.Completed -> {
                        videoFeedItem.completed()
                    }

                    else -> {}
                }

            }
        }.also {
            // Stays active even while the fragment is stopped, which is why onDestroyView removes
            // it explicitly.
            viewModel.stateData.observeForever(it)
        }

        viewModel.networkStateLive.observe(viewLifecycleOwner) {
            // The footer's loading indicator is enabled only while the network state is Loading.
            loadingItem.enableLoading(it == NetworkState.Loading)
        }

        viewModel.pagedListLive.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.isRefreshingAlias.observe(viewLifecycleOwner) {
            // Takes effect only while the footer row is bound and its holder is non-null.
            it.let { adRollItem.holder?.enableRefresh(isRefreshing = it) }
        }

        // The nudge is updated only if a VideoViewHolder is bound at the reported position.
        viewModel.subscriptionNudgeEventAlias.observe(viewLifecycleOwner) { subscriptionState ->
            (binding?.pagerVideoFeed?.let {
                val recyclerView = it[0]
                if (recyclerView is RecyclerView) recyclerView.findViewHolderForAdapterPosition(
                    subscriptionState.holderViewPosition
                ) else null
            } as? VideoViewHolder)?.updateNudgeView(
                subscriptionState.shouldShowNudgeView,
                ArkCountryConfig(subscriptionState.shouldDisplayOnlyINR)
            )
        }

        // The destination id and eid come from the view holder bound at the reported position; if
        // none is on screen, nothing is navigated.
        viewModel.pendingNavigation.observe(viewLifecycleOwner) { data ->
            data?.let {
                val id = (binding?.pagerVideoFeed?.let { vp ->
                    val rv = vp[0]
                    if (rv is RecyclerView) rv.findViewHolderForAdapterPosition(data.holderViewPosition) else null
                } as? VideoViewHolder)?.getIdList() ?: return@let
                // The first value of the id pair is the destination and the second is sent as eid;
                // articleId is passed empty, and the video and aid come from the pending data.
                findNavController().navigate(
                    id.first, args = DetailActivityDeepLinkData(
                        articleId = "",
                        videoData = it.video,
                        aid = data.value.sId,
                        eid = id.second,
                        navOrigin = navigationOrigin()
                    ).serialized().bundle, navOptions = R.id.videoFeedFragment.navOptions()
                )
            }
        }

        // The speed is applied only to a VideoViewHolder bound at the reported position.
        viewModel.playbackSpeedAlias.observe(viewLifecycleOwner) { speedState ->
            (binding?.pagerVideoFeed?.let {
                val recyclerView = it[0]
                if (recyclerView is RecyclerView) recyclerView.findViewHolderForAdapterPosition(
                    speedState.holderViewPosition
                ) else null
            } as? VideoViewHolder)?.setSpeed(speedState.videoId, speedState.playbackSpeed)
        }

        viewModel.soundToggleEventAlias.observe(viewLifecycleOwner) {
        }

        // Finished leaves the screen, ItemTapped starts its download, and any other state is
        // ignored.
        viewModel.screenStateAlias.observe(viewLifecycleOwner) {
            when (it) {
                ScreenState.Finished -> {
                    findNavController().navigateUp()
                }

                is ScreenState.ItemTapped -> {
                    it.download()
                }

                else -> {}
            }
        }

        // Opens the same bottom sheet as the blocker observer below but with a different request
        // key, so the returned result shows which flow opened it; isLite is derived from the
        // state's country flag.
        viewModel.subscriptionPromptStateAlias.observe(viewLifecycleOwner) {
            val isLite = ArkUtils.shouldHaveLite(ArkCountryConfig(it.shouldBeVisibleOnlyInIndia))
            if (it.isDismissed.not()) {
                findNavController().navigate(
                    R.id.video_subscription_bottom_sheet_screen, ArkSubscriptionBottomSheetData(
                        isLite = isLite,
                        navigationMeta = NavigationMeta(
                            Analytics.Values.NEWS_DETAIL_TAG,
                            navigationOrigin().orEmpty()
                        ),
                        data = OfferData(
                            isLite = isLite,
                            from = it.from,
                            to = it.to,
                            offerValidity = it.offer?.validity.orDefaultEmpty(),
                            offerText = it.offer?.title.orDefaultEmpty()
                        ),
                        requestKey = ArkSubscriptionBottomSheetData.VIDEO_FEED_SUBSCRIPTION_RESULT_KEY,
                    ).serialized().bundle
                )
            }
        }

        viewModel.blockerStateAlias.observe(viewLifecycleOwner) {
            val isLite = ArkUtils.shouldHaveLite(ArkCountryConfig(it.shouldBeVisibleOnlyInIndia))

            // Navigates only while the blocker state has not been dismissed.
            if (it.isDismissed.not()) {
                findNavController().navigate(
                    R.id.video_subscription_bottom_sheet_screen, ArkSubscriptionBottomSheetData(
                        isLite = isLite,
                        navigationMeta = NavigationMeta(
                            Analytics.Values.NEWS_DETAIL_TAG,
                            navigationOrigin().orEmpty()
                        ),
                        data = OfferData(
                            isLite = isLite,
                            from = it.from,
                            to = it.to,
                            offerValidity = it.offer?.validity.orDefaultEmpty(),
                            offerText = it.offer?.title.orDefaultEmpty()
                        ),
                        requestKey = ArkSubscriptionBottomSheetData.VIDEO_BLOCKER_BOTTOM_SHEET_RESULT_KEY,
                    ).serialized().bundle
                )
            }
        }

        // Day-event tracking runs once each time the view is created.
        viewModel.viewModelScope.launch { viewModel.sendDayEventTracking() }

        val openedState = FlowState.OPENED
        // The value under "navigation_result_key" in the returned bundle selects the action to
        // take.
        val bundle = navigationResult<Bundle>("result")
        if (bundle != null) {
            when (bundle.get("navigation_result_key")) {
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
                    val offerDeepLink = DeepLinks.offerControllerDeepLink(
                        OfferControllerDeepLinkData("Digital Meter", offerSource, true)
                    )
                    offerDeepLink.openDeepLink(requireContext())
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
