/*
 * The video detail: a vertical pager of the videos of a story (or of a widget), opened by
 * VideoDetailDeepLinkData. onCreate decodes the link and builds the view model's graph (the video
 * detail repository over the app's database and the API, and the use cases its factory takes) and
 * the player's factories; onViewCreated sets the feed adapter over the videodetail listener, pages
 * the list the view model keeps, and hands each page change to the view model, whose playback
 * states are applied to the holders on screen. A finished video moves the pager to the next one.
 */
package com.valbeto.features.videofeed.detail.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.util.SparseArray
import app.download.di.DetailObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.PriorityTaskManager
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.util.EventLogger
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.NotificationHelper
import app.database.AppContextModule
import app.database.DatabaseModule
import app.categorygrid.toFeedItem
import app.date.DateFormatter
import app.device.RelativeTimeFormatter
import app.di.service.SubscriptionTracker
import app.imageloader.GlideImageLoader
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.media.player.PlayerFactory
import app.paging.adapter.FooterManager
import app.paging.adapter.HeaderManager
import app.paging.adapter.LoadingItem
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import app.share.ShareUtils
import app.subscription.SubscriptionCommonRepository
import app.subscription.api.SubscriptionApi
import app.subscription.api.SubscriptionRepository
import app.support.DeepLinks
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.video.AllVideosWatchedItem
import app.video.ArticleItemDelegate
import app.video.VideoFeedAdapter
import app.video.VideoItemBinder
import app.video.VideoViewHolder
import app.video.events.VideoAnalytics
import app.video.events.VideoScrollType
import app.videofeed3.VideoDetailLocalDataSource
import app.videofeed3.VideoDetailPreferences
import app.di.service.TrackingDefaults
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import features.videofeed.boundary.VideoDetailRemoteDataSource
import features.videofeed.boundary.VideoFeedApi
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.Dispatchers
import lanlatro.LanlaTroRepository
import migration.MigrationHolder
import playback.PlaybackModule
import subscription.SubscriptionCommonLocalDataSource
import tracking.DayEventTracking
import ui.binding.ViewPagerBinding
import video.detail.usecase.IsScrollFtueShownUseCase
import video.detail.usecase.IsVideoDetailViewedUseCase
import video.detail.usecase.MarkScrollFtueUseCase
import video.detail.usecase.MarkVideoDetailViewedUseCase
import video.detail.usecase.ShuffleVideoDetailUseCase
import video.detail.usecase.VideoDetailRefreshUseCase
import video.detail.usecase.VideoDetailRepositoryHolder
import videodetail.PageChangeCallback
import videodetail.VideoDetailStateObserver
import videodetail.VideoDetailTypeObserver
import videodetail.VideoDetailViewModel
import videodetail.VideoDetailViewModelFactory
import videodetail.VideoFeedListener
import videodetail.repository.VideoDetailRepository
import videofeed.AdjacentPagesUseCase
import videofeed.PreloadPagesUseCase
import videofeed.VideoShareUseCase
import javax.inject.Provider

/**
 * The view model's dependencies are built by hand in onCreate instead of being injected, so a new
 * dependency of VideoDetailViewModelFactory has to be constructed there and passed at its own
 * position in the argument list.
 */
class VideoDetailFragment : BaseFragment() {

    /**
     * Set in onCreate and read again in onViewCreated for the opened video, so it is always set
     * before the view exists.
     */
    lateinit var videoDetailDeepLinkData: VideoDetailDeepLinkData
    /**
     * Obtained through ViewModelProvider scoped to this fragment, so the same instance survives a
     * configuration change.
     */
    lateinit var viewModel: VideoDetailViewModel
    /**
     * Assigned in onCreateView; onViewCreated and the observers depend on it.
     */
    lateinit var binding: ViewPagerBinding
    lateinit var relativeTimeFormatter: RelativeTimeFormatter
    lateinit var mediaSourceFactory: ProgressiveMediaSource.Factory
    /**
     * Built once per fragment with its own renderers factory, track selector, load control,
     * priority task manager and event logger.
     */
    lateinit var exoPlayerFactory: PlayerFactory

    /** The page just left, which a completed video is judged against; -1 when none. */
    var currentPage = -1

    /** The page the player moved to by itself when its video ended; -1 otherwise. */
    var lastPage = -1

    /** Set when the pager is reset to its first page, so that page change counts as no scroll. */
    @JvmField var isVisibleToUser = false

    /** Whether playback was paused while the video was not playing. */
    var resumedOnce = false

    /** How each page was reached (none, by the player, by the reader). */
    val posToScrollTypeMap = SparseArray<VideoScrollType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was created without arguments; the link is
        // read back with its kotlinx serializer.
        videoDetailDeepLinkData = m_2.b(requireArguments(), VideoDetailDeepLinkData.serializer())
        val app = requireContext().applicationContext
        // Assumes the application is a BaseApplication; any other Application type throws
        // ClassCastException here.
        val core = (app as BaseApplication).getCoreComponent()
        // Every DAO used below comes from this one module, so the repository, the subscription
        // store and the LanlaTroRepository all read through it.
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        // The use cases run on IO; only the local data source is handed Dispatchers.Default.
        val io = Dispatchers.IO
        // This single repository is shared by the holder, the refresh use case and every read or
        // mark use case below, so all of them work on the same instance.
        val repository = VideoDetailRepository(
            VideoDetailLocalDataSource(database.appCoreDatabase(), database.videoDetailDao(), database.cityDataDao(),
                VideoDetailPreferences(app), Dispatchers.Default, database.lanlaTroDao()),
            VideoDetailRemoteDataSource(core.provideRetrofit().create(VideoFeedApi::class.java)),
            io, LanlaTroRepository(database.lanlaTroDao()), FtueLocalDataSource(FtueSharedPreferences(app), io), DateFormatter(io),
        )
        // Feeds only the subscription-prompt use case.
        val subscriptions = SubscriptionCommonRepository(
            SubscriptionRepository(core.provideRetrofit().create(SubscriptionApi::class.java)),
            SubscriptionCommonLocalDataSource(database.subscriptionStatusDao(), database.subscriptionConfigDao(),
                core.providesSubscriptionSharedPreferences()),
            TrackingDefaults(),
        )
        // Carries the link's source and sub-source under the fixed name "Video Detail"; the same
        // instance reaches analytics, the factory and the subscription tracker, so all of them
        // report under it.
        val screenInfo = ScreenInfo(videoDetailDeepLinkData.source, "Video Detail", videoDetailDeepLinkData.subSource)
        // Wraps a value that is already built: each get returns that same instance, and nothing is
        // created per call.
        fun <T> of(value: T) = Provider { value }
        // The arguments are positional, so their order has to match the factory's constructor
        // exactly.
        val factory = VideoDetailViewModelFactory(
            of(app), of(VideoDetailRepositoryHolder(repository)), of(VideoDetailRefreshUseCase(repository, io)), of(videoDetailDeepLinkData),
            of(AdjacentPagesUseCase(io)), of(PreloadPagesUseCase(io)), of(IsScrollFtueShownUseCase(repository, io)),
            of(VideoShareUseCase(io, ShareUtils())), of(GetVideoSubscriptionPromptDataUseCase(subscriptions, io)),
            of(GetLoginStatusUseCase(LoginRepository(LoginLocalDataSource { core.provideLoginSharedPreference() }), io)),
            of(VideoAnalytics(screenInfo)), of(screenInfo), of(DayEventTracking(app)), of(SubscriptionTracker(screenInfo)),
            of(IsVideoDetailViewedUseCase(repository, io)), of(MarkVideoDetailViewedUseCase(repository, io)),
            of(core.textScaleState()), of(MarkScrollFtueUseCase(repository, io)), of(ShuffleVideoDetailUseCase(repository, io)),
        )
        // create ignores modelClass and casts whatever factory.get returns, so this works only for
        // VideoDetailViewModel; when a kept view model already exists, it is returned and create
        // is not called.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = factory.get() as T
        })[VideoDetailViewModel::class.java]
        relativeTimeFormatter = RelativeTimeFormatter(app)
        mediaSourceFactory = PlaybackModule(app).createMediaSourceFactory()
        exoPlayerFactory = PlayerFactory(DefaultRenderersFactory(app), DefaultTrackSelector(app), DefaultLoadControl(),
            PriorityTaskManager(), EventLogger())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the container supplies only the layout parameters.
        val root = inflater.inflate(R.layout.fragment_video_detail, container, false) as ConstraintLayout
        binding = ViewPagerBinding(root, root.findViewById<ImageView>(R.id.image_video_detail_back),
            root.findViewById<ViewPager2>(R.id.pager_video_detail), root.findViewById<TextView>(R.id.text_video_detail_title))
        binding.slideUpTv = root.findViewById(R.id.text_video_detail_slide_up)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back is routed through the activity's dispatcher, so any registered back callbacks run
        // as they would for the system back.
        binding.imageView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Both values are cast to Number, so a missing or non-numeric config value throws here.
        val threshold = (NotificationHelper.getConfigValue(DeepLinks.nonSubscribedVideoThresholdKey) as Number).toLong()
        // The config value is multiplied by 1000, so a value of 5 becomes 5000.
        val watched = (NotificationHelper.getConfigValue(DeepLinks.deprioritizedVideoWatchedDurationThresholdKey) as Number).toLong() * 1000
        // One listener is shared by the opened item and the adapter.
        val listener = VideoFeedListener(this)
        // The video the link was opened for heads the list, before the others of its story
        val opened = videoDetailDeepLinkData.videoSummaryDeepLinkData?.toFeedItem()?.let {
            // An "image" summary becomes an article item with the image loader; any other type
            // becomes a video binder that takes both thresholds.
            if (it.videoSummary.type == "image") ArticleItemDelegate(it, listener, GlideImageLoader.getInstance(requireContext()))
            else VideoItemBinder(it, listener, threshold, watched)
        }
        // The header holds the opened item, or nothing when the link carried none; the footer
        // holds a loading item whose retry asks the view model's listing to retry, followed by the
        // all-videos-watched item.
        val adapter = VideoFeedAdapter(
            listener,
            HeaderManager(listOfNotNull(opened)),
            FooterManager(listOf(LoadingItem(retryCallback = { viewModel.listing.retry() }), AllVideosWatchedItem())),
            threshold,
            watched,
            GlideImageLoader.getInstance(requireContext()),
        )
        // Runs only when the link produced an item, and happens before the pager receives the
        // adapter.
        opened?.updateWith(opened.value)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(PageChangeCallback(this))
        // Observed with the view's lifecycle, so list updates stop when the view is destroyed
        // while the fragment lives on.
        viewModel.pagedListLive.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.subscriptionNudge.observe(viewLifecycleOwner, VideoDetailTypeObserver(this, 0))
        viewModel.ftueVisible.observe(viewLifecycleOwner, VideoDetailTypeObserver(this, 1))
        viewModel.pendingEvent.observe(viewLifecycleOwner, VideoDetailStateObserver(this, 1))
        // A blocked video's page shows its prompt, and the locked video's opening is reported
        viewModel.blockerState.observe(viewLifecycleOwner, DetailObserver(2, this, adapter))
        viewModel.videoStateData.observe(viewLifecycleOwner) { changes ->
            val recyclerView = binding.viewPager[0] as RecyclerView
            // Changes outside the adapter's range are dropped: with 5 items, a change at position
            // 5 is ignored.
            changes.filter { it.position in 0 until adapter.itemCount }.forEach { change ->
                val holder = recyclerView.findViewHolderForAdapterPosition(change.position) as? VideoViewHolder
                val item = adapter.findItem(change.position)
                // A page that is not bound, or that holds an article rather than a
                // VideoViewHolder, gets a null holder and its change is skipped, not kept for
                // later.
                if (holder != null && item != null) holder.updateVideoState(item, change.payload, change.position)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
