/*
 * Plays one video, opened from a deep link, in a full-screen summary view with bookmark, share,
 * read-article, category and subscription-meter actions. onCreate decodes the deep-link data from
 * the arguments, and onCreateView binds the layout. onViewCreated builds the screen's object graph
 * by hand and fills the lateinit fields. It then creates the VideoViewHolder with its callbacks,
 * binds the feed item and observes the ViewModel. The callbacks read videoFeedItem and viewModel
 * only when they fire, so they depend on onViewCreated having completed. Lifecycle overrides
 * forward playback state codes to the holder, and onDestroyView unbinds the holder before the
 * binding is released.
 */
package com.valbeto.features.videofeed.summary.ui

import android.os.Bundle
import android.support.v4.media.session.m_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.PriorityTaskManager
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import appkit.VIDEO_PREVIEW_DURATION
import appkit.VIDEO_SEEK_INTERVAL
import appkit.toDeepLink
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import basecomponent.BaseApplication
import blocker.BlockerStatus
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData
import contextdi.AppContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dao.DaoFactories
import dao.VideoDatabaseFactory
import database.ArticleDao
import ui.binding.FrameBinding
import databinding.VideoSummaryViewBinding
import app.categorygrid.VideoSummaryModule
import app.categorygrid.toFeedItem
import factories.ModuleFactory
import app.videofeed2.VideoFeedItem
import app.videofeed2.VideoStateChangePayload
import feedmodule.VideoFeedModule
import fragmentext.getNavigationResult
import fragmentext.screenName
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launcher.startAction
import localdi.PreferencesFactory
import timber.log.Timber
import meter.MeterFactory
import meter.MeterRulesFactory
import meterrepo.MeterRepositoryFactory
import modulefactories.ArticleDaoFactory
import modulefactories.ConfigApiFactory
import modulefactories.SubscriptionApiFactory
import modulefactories.VideoApiFactory
import network.NetworkModule
import paywall.PaywallComponent
import paywall.PaywallModule
import app.media.player.PlayerFactory
import playerdi.MediaSourceModule
import playerdi.PlayerModules
import playerdi.RenderersModule
import playerdi.TrackSelectorModule
import playerlog.PlayerEventLogger
import providers.AppScopeProvider
import providers.DatabaseProvider
import providers.IoDispatcherProvider
import providers.MeterConfigProvider
import providers.MeterPrefsProvider
import providers.PaywallConfigProvider
import providers.PaywallPrefsProvider
import providers.RetrofitProvider
import providers.SubscriptionStatusProvider
import providers.SubscriptionTrackerProvider
import providers.UserPrefsProvider
import providers.UserStatusProvider
import remote.RemoteDataSourceFactory
import remoteconfig.getConfigValue
import repository.ArticleRepository
import repositorydi.VideoRepositoryFactory
import screendi.ScreenInfoFactory
import settings.SettingsModule
import summary.VideoCloseCallback
import summary.VideoShareCallback
import videosummary.VideoSummaryViewModel
import app.video.events.VideoEvent
import app.video.events.VideoPlaybackInfo
import app.video.events.VideoScrollType
import telemetry.VideoTelemetry
import app.device.RelativeTimeFormatter
import usecases.ConfigUseCaseFactory
import usecases.GetVideoUseCaseFactory
import usecases.UseCaseFactory
import usecases.ViewedVideoUseCaseFactory
import videofeed.player.VideoFeedViewModel
import video.VideoFeedViewModelFactory
import app.video.VideoViewHolder
import viewmodelfactory.ViewModelFactoryCreator
import viewmodels.ViewModelCreator

/**
 * Hosts a single VideoViewHolder for one VideoFeedItem, so every holder call uses DEFAULT_INDEX as
 * the position.
 */
class VideoSummaryFragment : BaseFragment() {

    /**
     * These public lateinit fields are assigned in onViewCreated rather than by injection, so
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mediaSourceFactory: ProgressiveMediaSource.Factory

    lateinit var playerFactory: PlayerFactory

    lateinit var relativeTimeFormatter: RelativeTimeFormatter

    lateinit var articleRepository: ArticleRepository

    lateinit var videoTelemetry: VideoTelemetry

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: VideoSummaryViewModel by viewModels { viewModelFactory }

    private var _binding: FrameBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; touching it outside that window throws
     * a NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    lateinit var videoSummaryDeepLinkData: VideoSummaryDeepLinkData

    /**
     * Created in onViewCreated, and used by the lifecycle overrides and onDestroyView, which all
     * run after it in the fragment lifecycle.
     */
    private lateinit var videoViewHolder: VideoViewHolder

    private lateinit var videoFeedItem: VideoFeedItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serializer = VideoSummaryDeepLinkData.serializer()
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments; the decoded data later supplies the screen source, the read-full-article flag
        // and the feed item.
        videoSummaryDeepLinkData = m_2.b(requireArguments(), serializer) as VideoSummaryDeepLinkData
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Manual view binding. Both required children are looked up in order, and missingId names
        // the one that failed, for the exception below.
        val view = inflater.inflate(R.layout.fragment_video_summary, container, false)
        var missingId = R.id.image_item_video_bhasker_logo
        // If the logo is absent, missingId still holds the logo id; if the logo exists but the
        // summary view does not, it has been switched to video_summary_view first.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.image_item_video_bhasker_logo) != null) {
            missingId = R.id.video_summary_view
            val summaryView = ViewBindings.findChildViewById<View>(view, R.id.video_summary_view)
            if (summaryView != null) {
                val summaryBinding = VideoSummaryViewBinding.bind(summaryView)
                // The cast assumes the layout's root is a FrameLayout; any other root type throws
                // ClassCastException.
                val root = view as FrameLayout
                _binding = FrameBinding(root, summaryBinding)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // Reads the source from the deep-link data decoded in onCreate, which always runs before
        // onViewCreated.
        val screenInfo = ScreenInfo(
            videoSummaryDeepLinkData.source, "Video", screenName
        )

        // Dependency graph of this screen, assembled by hand.
        val applicationContext = context.applicationContext
        // Throws ClassCastException unless the Application subclass is a BaseApplication;
        // coreComponent supplies Retrofit, the database, user preferences, the subscription
        // tracker and the session manager used below.
        val coreComponent = (applicationContext as BaseApplication).coreComponent()
        val summaryModule = VideoSummaryModule()
        val feedModule = VideoFeedModule(applicationContext, screenInfo)
        val networkModule = NetworkModule()
        val paywallModule = PaywallModule(applicationContext)
        val settingsModule = SettingsModule(1)
        val paywallComponent = PaywallComponent(paywallModule, settingsModule)
        val trackSelectorModule = TrackSelectorModule(applicationContext)
        val mediaSourceModule = MediaSourceModule(applicationContext)
        val renderersModule = RenderersModule(applicationContext)
        val playerModules = PlayerModules(mediaSourceModule, trackSelectorModule, renderersModule)
        val appContextProvider = DoubleCheck.provider(AppContextFactory.create(feedModule))
        val timeFormatterProvider = DoubleCheck.provider(ModuleFactory.create(feedModule, appContextProvider))
        val articleDaoProvider = DoubleCheck.provider(ArticleDaoFactory.create(feedModule))
        val screenInfoProvider = DoubleCheck.provider(ScreenInfoFactory.create(feedModule))
        val retrofitProvider = RetrofitProvider(coreComponent)
        // Video repository: the remote source talks to the video API through Retrofit, and the
        // preferences come from paywall config, paywall prefs and user prefs.
        val videoRepositoryFactory = VideoRepositoryFactory.create(
            RemoteDataSourceFactory.create(DoubleCheck.provider(VideoApiFactory.create(feedModule, retrofitProvider))),
            PreferencesFactory.create(
                PaywallConfigProvider(paywallComponent),
                PaywallPrefsProvider(paywallComponent),
                UserPrefsProvider(coreComponent)
            )
        )
        val dispatcherProvider = IoDispatcherProvider(summaryModule)
        val getVideoUseCaseFactory = GetVideoUseCaseFactory.create(videoRepositoryFactory, dispatcherProvider)
        // Viewed-video tracking is stored locally through the video DAO and runs on the same IO
        // dispatcher as the fetch use case.
        val viewedVideoUseCaseFactory = ViewedVideoUseCaseFactory.create(
            DaoFactories.videoDao(VideoDatabaseFactory.create(DatabaseProvider(coreComponent))),
            dispatcherProvider
        )
        val screenMeterFactory = MeterFactory.forScreenInfo(screenInfoProvider)
        val meterConfigProvider = MeterConfigProvider(paywallComponent)
        val meterPrefsProvider = MeterPrefsProvider(paywallComponent)
        val subscriptionStatusProvider = SubscriptionStatusProvider(paywallComponent)
        val networkContextProvider = DoubleCheck.provider(ModuleFactory(networkModule, appContextProvider, 10))
        val userStatusProvider = UserStatusProvider(paywallComponent)
        // Meter rules combine meter config, meter prefs, subscription status, the network context,
        // the dispatcher and user status; the result feeds the meter repository below.
        val meterRulesFactory = MeterRulesFactory.create(
            meterConfigProvider,
            meterPrefsProvider,
            subscriptionStatusProvider,
            networkContextProvider,
            dispatcherProvider,
            userStatusProvider
        )
        val subscriptionApiProvider = DoubleCheck.provider(SubscriptionApiFactory(networkModule, retrofitProvider, 9))
        val subscriptionMeterFactory = MeterFactory(subscriptionApiProvider, 9)
        val userStatusMeterFactory = MeterFactory.forUserStatus(userStatusProvider)
        val configApiProvider = DoubleCheck.provider(ConfigApiFactory(networkModule, appContextProvider, 10))
        val appScopeProvider = AppScopeProvider(summaryModule)
        val meterRepositoryProvider = DoubleCheck.provider(
            MeterRepositoryFactory.create(
                meterRulesFactory,
                subscriptionMeterFactory,
                userStatusMeterFactory,
                ConfigUseCaseFactory.create(configApiProvider, appScopeProvider),
                appScopeProvider,
                DaoFactories.meterDao(dispatcherProvider)
            )
        )
        val meterUseCaseFactory = UseCaseFactory(meterRepositoryProvider, dispatcherProvider, 18)
        val subscriptionTrackerProvider = SubscriptionTrackerProvider(coreComponent)
        // Creator for VideoSummaryViewModel, supplied with the fetch and viewed-video use cases,
        // the screen meter, the meter use case and the subscription tracker built above.
        val summaryViewModelCreator = ViewModelCreator(
            getVideoUseCaseFactory,
            viewedVideoUseCaseFactory,
            screenMeterFactory,
            meterUseCaseFactory,
            subscriptionTrackerProvider,
            2
        )
        val viewModelProviders = dagger.internal.MapProviderFactory.builder<Class<*>, Any>(2)
        viewModelProviders.put(VideoFeedViewModel::class.java, VideoFeedViewModelFactory.InstanceHolder.INSTANCE)
        viewModelProviders.put(VideoSummaryViewModel::class.java, summaryViewModelCreator)
        val viewModelFactoryProvider =
            DoubleCheck.provider(dagger.internal.SingleCheck.provider(ViewModelFactoryCreator.create(viewModelProviders.build())))

        mediaSourceFactory = playerModules.mediaSourceFactory()
        // The renderers factory is built from the context held by the renderers module rather than
        // through playerModules, unlike the track selector and load control.
        val renderersFactory = DefaultRenderersFactory(playerModules.renderersModule.context)
        val trackSelector = playerModules.trackSelector()
        val loadControl = playerModules.loadControl()
        val priorityTaskManager = PriorityTaskManager()
        val playerEventLogger = PlayerEventLogger()
        playerFactory = PlayerFactory(renderersFactory, trackSelector, loadControl, priorityTaskManager, playerEventLogger)
        relativeTimeFormatter = timeFormatterProvider.get() as RelativeTimeFormatter
        val ioDispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(ioDispatcher)
        articleRepository = ArticleRepository(ioDispatcher, articleDaoProvider.get() as ArticleDao)
        videoTelemetry = VideoTelemetry(screenInfoProvider.get() as ScreenInfo)
        Preconditions.checkNotNullFromProvides(ioDispatcher)
        SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        com.bumptech.glide.manager.g_2.e()
        Preconditions.checkNotNullFromComponent(coreComponent.sessionManager())
        // This completes the setup the viewModels delegate needs; any code that touches viewModel
        // earlier in this method would fail.
        viewModelFactory = viewModelFactoryProvider.get() as ViewModelProvider.Factory

        // The read-full-article row is shown only when the deep link asks for it, and it is
        // removed from layout otherwise.
        binding.videoSummaryView.layoutItemVideoReadFullArticle.visibility =
            if (videoSummaryDeepLinkData.showReadFullArticle) View.VISIBLE else View.GONE
        binding.videoSummaryView.guideline.setGuidelineEnd(0)

        // Both config values are read as Number, so integer or floating types are accepted. The
        // seek interval is passed unchanged, while the preview duration is multiplied by 1000; a
        // config value of 30 becomes 30000.
        val seekInterval = (getConfigValue(VIDEO_SEEK_INTERVAL) as Number).toLong()
        val previewDuration = (getConfigValue(VIDEO_PREVIEW_DURATION) as Number).toLong() * 1000

        videoViewHolder = VideoViewHolder.create(
            binding.videoSummaryView,
            relativeTimeFormatter,
            VideoShareCallback(this, requireContext()),
            VideoCloseCallback(this),
            { _: Int ->
                val item = videoFeedItem
                // Opens the article detail screen for this video's story. The category fields stay
                // null when the item has no category, and "Video" is sent as the source.
                val storyId = item.storyId.toString()
                val category = item.category
                val categoryName = category?.name
                val categorySlug = category?.slug
                val categoryId = category?.id?.toString()
                val deepLink = NewsDetailDeepLinkData(
                    storyId,
                    categoryId,
                    categoryName,
                    categorySlug,
                    url = item.videoInfo.url,
                    source = "Video",
                    referrer = null
                ).toDeepLink()
                startAction(deepLink, requireContext())
            },
            { _: Int, isBookmarked: Boolean ->
                videoFeedItem.isBookmarked = isBookmarked
                // The flag is set on the item first, so the repository persists the new state; the
                // coroutine is tied to the fragment's lifecycleScope.
                lifecycleScope.launch {
                    articleRepository.updateBookmark(videoFeedItem)
                }
            },
            { _: Int, videoEvent: VideoEvent ->
                when (videoEvent) {
                    is VideoEvent.ConsumptionVideoEvent -> {
                        val item = videoFeedItem
                        // The trigger ordinal chooses whether to track: ordinal 0 is always
                        // tracked, and ordinal 1 is tracked only while the fragment is not
                        // resumed. Any other ordinal throws NoWhenBranchMatchedException.
                        val shouldTrack = when (videoEvent.trigger.ordinal) {
                            0 -> true
                            1 -> !isResumed
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (shouldTrack)
                            videoTelemetry.trackConsumption(item, videoEvent, VideoScrollType.NONE, emptyMap())
                    }
                    is VideoEvent.ActionVideoEvent -> videoTelemetry.trackAction(videoFeedItem, videoEvent)
                    else -> {}
                }
            },
            { position: Int, time: Long, type: String ->
                if (Timber.treeCount > 0) {
                    Timber.log(3, null as Throwable?, "DPX: VIDEO: seek progress videoSummaryFragment, pos: $position, time: $time, type: $type")
                }

                val item = videoFeedItem
                // Maps the holder's progress type string to a ViewModel call: either a
                // subscription check, with or without marking the video viewed, or marking it
                // viewed alone. Unknown types are ignored.
                when (type) {
                    "check_subscription" -> {
                        viewModel.checkForVideoSubscription(position, item, false)
                    }
                    "check_subs_and_mark_viewed" -> {
                        viewModel.checkForVideoSubscription(position, item, true)
                    }
                    "mark_viewed" -> {
                        viewModel.markLanlaTro(item)
                    }
                    else -> {}
                }
            },
            seekInterval,
            { _: Int, ctaText: String, lockType: String ->
                val summaryViewModel = viewModel
                val storyId = videoFeedItem.storyId.toString()
                val item = videoFeedItem
                val publishedTime = item.videoPublishedTime
                val duration = item.videoInfo.duration
                val tracker = summaryViewModel.subscriptionTracker
                // The publish time is formatted in UTC with an English locale and no zone suffix;
                // epoch millisecond 0 formats as "1970-01-01T00:00:00". A missing time is passed
                // on as null.
                val publishedAt = if (publishedTime != null) {
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    format.format(publishedTime.time)
                } else {
                    null
                }
                // The CTA click is reported under the fixed "Video Tab" label, with the lock type
                // and CTA text that the holder supplied.
                tracker.trackCtaClick(storyId, "Video Tab", publishedAt, duration, lockType, ctaText)
            },
            previewDuration,
            { _: Int, playbackInfo: VideoPlaybackInfo? ->
                val category = videoFeedItem.category
                // Category navigation and its telemetry happen only when the item has a category;
                // otherwise the click does nothing.
                if (category != null) {
                    val deepLink = NewsCategoryDeepLinkData(
                        category.id.toString(), category.name, category.slug, "-2", "Video Section", null
                    ).toDeepLink()
                    startAction(deepLink, requireContext())
                    videoTelemetry.trackCategoryClick(videoFeedItem, playbackInfo)
                }
            }
        )

       // Assigned after the holder is created but before bind. The callbacks above read this field
       // only when invoked, so any callback firing earlier would throw
       // UninitializedPropertyAccessException.
       videoFeedItem = videoSummaryDeepLinkData.toFeedItem()

        videoViewHolder.bind(videoFeedItem)

        // When the meter decides to block, the offer screen is opened with the story id and the
        // markViewed flag taken from the blocker state.
        viewModel.blockerState.observe(viewLifecycleOwner) { blockerState ->

            if (blockerState.shouldShowOffer) {
                val offerScreenDeepLink = OfferControllerDeepLinkData(
                    "Digital Meter",
                    blockerState.storyId,
                    blockerState.markViewed
                ).toDeepLink()

                startAction(offerScreenDeepLink, requireContext())
            }

        }

        // A true value finishes the whole hosting activity, not just this fragment.
        viewModel.dismissState.observe(viewLifecycleOwner) { dismiss ->
            if (dismiss) requireActivity().finish()
        }

        // The emitted value is destructured into the speed and the player view; if the view
        // currently has no player, the speed change is skipped.
        viewModel.speedState.observe(viewLifecycleOwner) { (speed, playerView) ->
            playerView.player?.playbackParameters = PlaybackParameters(speed)
        }

        // Every emitted nudge view is hidden, whatever the state holds.
        viewModel.nudgeState.observe(viewLifecycleOwner) { nudgeView ->
                    nudgeView.isVisible = false
        }


        // Handles a result returned from the subscription screens: close navigates up, offer opens
        // the offer screen with markViewed true, and continue releases an opened player blocker.
        val bundle = getNavigationResult("result") as Bundle?
        if (bundle != null) {

            val data = bundle.get("navigation_result_key")

            if (data == "video_subscription_close_screen") {
                findNavController().navigateUp()
            }else if (data == "video_subscription_offer_screen"){
                // Clearing the bundle means the offer branch is not taken again if this result is
                // read on a later view creation.
                bundle.clear()
                val offerDeepLink = OfferControllerDeepLinkData("Digital Meter", videoFeedItem.storyId.toString(), true).toDeepLink()
                startAction(offerDeepLink, requireContext())
            }
            else if (data == "video_subscription_continue_video"){
                val summaryViewModel = viewModel
                val blocker = summaryViewModel.playerBlocker
                // Only an OPENED blocker moves to CONTINUE, and its first element is kept; any
                // other status is left untouched.
                if (blocker.second == BlockerStatus.OPENED) {
                    summaryViewModel.playerBlocker = Pair(blocker.first, BlockerStatus.CONTINUE)
                }
            }
        }

        if (Timber.treeCount > 0) {
            Timber.log(3, null as Throwable?, "PR merge This is test commit to check merge :: test_a_by Pr_merge")
        }

    }

    override fun onDestroyView() {
        // The holder is unbound while the binding's views still exist; _binding is cleared last so
        // later access fails instead of reaching stale views.
        videoViewHolder.unbind()
        super.onDestroyView()
        _binding = null
    }


    private fun sendPlaybackState(state: Int) {
        // Passes a numeric state to the holder for the single item; the lifecycle overrides below
        // send 1 to 4 in start, resume, pause and stop order.
        videoViewHolder.updateVideoState(videoFeedItem, VideoStateChangePayload(state), DEFAULT_INDEX)
    }

    override fun onStart() {
        super.onStart()
        // Sent after super.onStart, so the state reaches the holder once the fragment has started.
        sendPlaybackState(1)
    }

    override fun onStop() {
        // Sent before super.onStop, mirroring onStart, so the holder is notified while the
        // fragment is still started.
        sendPlaybackState(4)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        sendPlaybackState(2)
    }

    override fun onPause() {
        // Sent before super.onPause, mirroring the resume state sent after super.onResume.
        sendPlaybackState(3)
        super.onPause()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
