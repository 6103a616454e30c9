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
import android.util.Log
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
import app.support.DeepLinks
import app.actions.toDeepLinkAction
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import basecomponent.BaseApplication
import onboarding.FlowState
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData
import screencontext.ScreenContextProvider
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dao.DaoFactories
import database.DaoFactory
import database.LocalDataSourceFactory
import app.share.ShareUtils
import ui.binding.FrameBinding
import databinding.VideoSummaryViewBinding
import coroutines.CoroutinesModule
import app.categorygrid.toFeedItem
import factories.ModuleFactory
import app.device.RelativeTimeFormatter_Factory
import app.videofeed2.VideoFeedItem
import app.videofeed2.VideoStateChangePayload
import app.categorygrid.ScreenModule
import extensions.getNavigationResult
import common.screenName
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.NavigationHelper
import collection.ProviderList
import timber.log.Timber
import meter.MeterFactory
import meter.MeterRulesFactory
import tracker.TrackerFactory
import meterrepo.MeterRepositoryFactory
import modulefactories.ArticleDaoFactory
import modulefactories.ConfigApiFactory
import modulefactories.SubscriptionApiFactory
import network.ApiProvider
import network.NetworkModule
import storage.StorageModule
import storage.PreferenceStorage
import app.media.player.PlayerFactory
import playback.ContextHolder
import playback.PlaybackDependencies
import playback.ApplicationContextHolder
import playback.PlaybackModule
import androidx.media3.exoplayer.util.EventLogger
import app.categorygrid.DispatcherProvider
import app.categorygrid.DatabaseProvider
import providers.MeterConfigProvider
import providers.MeterPrefsProvider
import app.categorygrid.PreferencesProvider
import app.categorygrid.StorageProvider
import app.categorygrid.NetworkClientProvider
import providers.SubscriptionStatusProvider
import app.deeplink7.AnalyticsProvider
import app.categorygrid.SessionProvider
import providers.UserStatusProvider
import api.ApiServiceFactory
import config.getConfigValue
import videofeed.VideoShareUseCase
import datasource.RemoteDataSourceFactory
import screeninfo.ScreenInfoProvider
import migration.MigrationHolder
import videosummary.VideoMuteControl
import videosummary.PlaybackPlayerProvider
import videosummary.VideoSummaryViewModel
import app.video.events.VideoEvent
import app.video.events.VideoPlaybackInfo
import app.video.events.VideoScrollType
import app.video.events.VideoFeedTracker
import app.device.RelativeTimeFormatter
import usecases.ConfigUseCaseFactory
import repository.RemoteRepositoryFactory
import repository.LocalRepositoryFactory
import usecases.ViewedVideoUseCaseFactory
import androidx.lifecycle.ViewModel
import app.video.VideoFeedViewModel
import video.VideoFeedViewModelFactory
import app.video.VideoViewHolder
import viewmodel.ViewModelFactoryCreator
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

    lateinit var videoShareUseCase: VideoShareUseCase

    lateinit var videoTelemetry: VideoFeedTracker

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: VideoSummaryViewModel by viewModels { viewModelFactory }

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
    lateinit var videoViewHolder: VideoViewHolder

    lateinit var videoFeedItem: VideoFeedItem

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
        val coreComponent = (applicationContext as BaseApplication).getAppComponent()
        val summaryModule = CoroutinesModule()
        val feedModule = ScreenModule(applicationContext, screenInfo)
        val networkModule = NetworkModule()
        val paywallModule = PreferenceStorage(applicationContext)
        val settingsModule = MigrationHolder(1)
        val paywallComponent = StorageModule(paywallModule, settingsModule)
        val trackSelectorModule = PlaybackModule(applicationContext)
        val mediaSourceModule = ContextHolder(applicationContext)
        val renderersModule = ApplicationContextHolder(applicationContext)
        val playerModules = PlaybackDependencies(mediaSourceModule, trackSelectorModule, renderersModule)
        val appContextProvider = DoubleCheck.provider(ScreenContextProvider(feedModule, 2))
        val timeFormatterProvider = DoubleCheck.provider(RelativeTimeFormatter_Factory.create(appContextProvider))
        val articleDaoProvider = DoubleCheck.provider(ArticleDaoFactory.create(feedModule))
        val screenInfoProvider = DoubleCheck.provider(ScreenInfoProvider(feedModule, 1))
        val retrofitProvider = NetworkClientProvider(coreComponent)
        // Subscription repository: the remote source talks to the subscription API through Retrofit,
        // and the local one is the subscription status and config tables and the subscription prefs.
        val videoRepositoryFactory = RemoteDataSourceFactory.create(
            ApiServiceFactory.create(DoubleCheck.provider(ApiProvider(feedModule, retrofitProvider, 3))),
            ProviderList.of(
                PreferencesProvider(paywallComponent),
                StorageProvider(paywallComponent),
                SessionProvider(coreComponent)
            )
        )
        val dispatcherProvider = DispatcherProvider(summaryModule)
        val getVideoUseCaseFactory = RemoteRepositoryFactory.create(videoRepositoryFactory, dispatcherProvider)
        // The login status is read from the login preferences and runs on the same IO dispatcher
        // as the prompt use case.
        val viewedVideoUseCaseFactory = LocalRepositoryFactory.create(
            LocalDataSourceFactory.create(DaoFactory.create(DatabaseProvider(coreComponent))),
            dispatcherProvider
        )
        val screenMeterFactory = TrackerFactory.create(screenInfoProvider)
        val meterConfigProvider = MeterConfigProvider(paywallComponent)
        val meterPrefsProvider = MeterPrefsProvider(paywallComponent)
        val subscriptionStatusProvider = SubscriptionStatusProvider(paywallComponent)
        val networkContextProvider = DoubleCheck.provider(ModuleFactory(networkModule, appContextProvider, 10))
        val userStatusProvider = UserStatusProvider(paywallComponent)
        // The video feed's persistent store combines the database, the video feed and city tables,
        // the shared preferences, the dispatcher and the viewed-story table; it feeds the video
        // feed repository below, through which a video is marked viewed.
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
        val appScopeProvider = DispatcherProvider(summaryModule)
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
        val meterUseCaseFactory = ViewedVideoUseCaseFactory.create(meterRepositoryProvider, dispatcherProvider)
        val subscriptionTrackerProvider = AnalyticsProvider(coreComponent)
        // Creator for VideoSummaryViewModel, supplied with the prompt and login-status use cases,
        // the subscription tracker, the mark-viewed use case and the session props built above.
        val summaryViewModelCreator = ViewModelCreator(
            getVideoUseCaseFactory,
            viewedVideoUseCaseFactory,
            screenMeterFactory,
            meterUseCaseFactory,
            subscriptionTrackerProvider,
            2
        )
        val viewModelProviders = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(2)
        viewModelProviders.put(VideoFeedViewModel::class.java, VideoFeedViewModelFactory.InstanceHolder.INSTANCE)
        viewModelProviders.put(VideoSummaryViewModel::class.java, summaryViewModelCreator)
        val viewModelFactoryProvider =
            DoubleCheck.provider(dagger.internal.SingleCheck.provider(ViewModelFactoryCreator.create(viewModelProviders.build())))

        mediaSourceFactory = playerModules.createMediaSourceFactory()
        // The renderers factory is built from the context held by the renderers module rather than
        // through playerModules, unlike the track selector and load control.
        val renderersFactory = DefaultRenderersFactory(playerModules.applicationContextHolder.context)
        val trackSelector = playerModules.createTrackSelector()
        val loadControl = playerModules.createLoadControl()
        val priorityTaskManager = PriorityTaskManager()
        val playerEventLogger = EventLogger()
        playerFactory = PlayerFactory(renderersFactory, trackSelector, loadControl, priorityTaskManager, playerEventLogger)
        relativeTimeFormatter = timeFormatterProvider.get() as RelativeTimeFormatter
        val ioDispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(ioDispatcher)
        videoShareUseCase = VideoShareUseCase(ioDispatcher, articleDaoProvider.get() as ShareUtils)
        videoTelemetry = VideoFeedTracker(screenInfoProvider.get() as ScreenInfo)
        Preconditions.checkNotNullFromProvides(ioDispatcher)
        SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        Preconditions.checkNotNullFromComponent(coreComponent.textScaleState())
        // This completes the setup the viewModels delegate needs; any code that touches viewModel
        // earlier in this method would fail.
        viewModelFactory = viewModelFactoryProvider.get() as ViewModelProvider.Factory

        // The read-full-article row is shown only when the deep link asks for it, and it is
        // removed from layout otherwise.
        binding.videoSummaryView.layoutItemVideoReadFullArticle.visibility =
            if (videoSummaryDeepLinkData.showReadArticle) View.VISIBLE else View.GONE
        binding.videoSummaryView.guideline.setGuidelineEnd(0)

        // Both config values are read as Number, so integer or floating types are accepted. The
        // seek interval is passed unchanged, while the preview duration is multiplied by 1000; a
        // config value of 30 becomes 30000.
        val seekInterval = (getConfigValue(DeepLinks.nonSubscribedVideoThresholdKey) as Number).toLong()
        val previewDuration = (getConfigValue(DeepLinks.deprioritizedVideoWatchedDurationThresholdKey) as Number).toLong() * 1000

        videoViewHolder = VideoViewHolder(
            binding.videoSummaryView,
            relativeTimeFormatter,
            PlaybackPlayerProvider(this, requireContext()),
            VideoMuteControl(this),
            { _: Int ->
                val item = videoFeedItem
                // Opens the article detail screen for this video's story. The category fields stay
                // null when the item has no category, and "Video" is sent as the source.
                val storyId = item.storyId.toString()
                val category = item.category
                val categoryName = category?.displayName
                val categorySlug = category?.nameEn
                val categoryId = category?.id?.toString()
                val deepLink = NewsDetailDeepLinkData(
                    storyId,
                    categoryId,
                    categoryName,
                    categorySlug,
                    sourceURL = item.videoSummary.url,
                    source = "Video",
                    subSource = null
                ).toDeepLinkAction()
                NavigationHelper.open(deepLink, requireContext())
            },
            { _: Int, isShareHighlighted: Boolean ->
                videoFeedItem.shareIconHighlighted = isShareHighlighted
                // The flag is set on the item first, so the share is tracked with it; the
                // coroutine is tied to the fragment's lifecycleScope.
                lifecycleScope.launch {
                    videoShareCoroutine().invoke(this)
                }
            },
            { _: Int, videoEvent: VideoEvent<*> ->
                when (videoEvent) {
                    is VideoEvent.ConsumptionVideoEvent -> {
                        val item = videoFeedItem
                        // The event type chooses whether to track: played is always
                        // tracked, and stopped is tracked only while the fragment is not
                        // resumed. Any other type throws NoWhenBranchMatchedException.
                        val shouldTrack = when (videoEvent.type) {
                            VideoEvent.ConsumptionVideoEvent.TYPE_VIDEO_PLAYED -> true
                            VideoEvent.ConsumptionVideoEvent.TYPE_VIDEO_STOPPED -> !isResumed
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (shouldTrack)
                            videoTelemetry.trackVideoPlayback(item, videoEvent, VideoScrollType.NONE, emptyMap())
                    }
                    is VideoEvent.ActionVideoEvent -> videoTelemetry.trackVideoEvent(videoFeedItem, videoEvent)
                    else -> {}
                }
            },
            { position: Int, time: Long, type: String ->
                if (Timber.treeCount > 0) {
                    Timber.log(Log.DEBUG, null as Throwable?, "DPX: VIDEO: seek progress videoSummaryFragment, pos: $position, time: $time, type: $type")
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
                val duration = item.videoSummary.duration
                val tracker = summaryViewModel.subscriptionTelemetry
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
                tracker.trackLockedVideoCtaClicked(storyId, "Video Tab", publishedAt, duration, lockType, ctaText)
            },
            previewDuration,
            { _: Int, playbackInfo: VideoPlaybackInfo? ->
                val category = videoFeedItem.category
                // Category navigation and its telemetry happen only when the item has a category;
                // otherwise the click does nothing.
                if (category != null) {
                    val deepLink = NewsCategoryDeepLinkData(
                        category.id.toString(), category.displayName, category.nameEn, "-2", "Video Section", null
                    ).toDeepLinkAction()
                    NavigationHelper.open(deepLink, requireContext())
                    videoTelemetry.trackSeeAllClicked(videoFeedItem, playbackInfo)
                }
            }
        )

       // Assigned after the holder is created but before bind. The callbacks above read this field
       // only when invoked, so any callback firing earlier would throw
       // UninitializedPropertyAccessException.
       videoFeedItem = videoSummaryDeepLinkData.toFeedItem()

        videoViewHolder.bind(videoFeedItem)

        // When the meter answers a blocker prompt, the offer screen is opened once with the
        // blocked story's id.
        viewModel.blocker.observe(viewLifecycleOwner) { event ->
            val blockerState = event.getContentIfNotHandled()?.second ?: return@observe
            if (blockerState.prompt != null) {
                val offerScreenDeepLink = OfferControllerDeepLinkData(
                    "Digital Meter",
                    blockerState.storyId,
                    false
                ).toDeepLinkAction()

                NavigationHelper.open(offerScreenDeepLink, requireContext())
            }

        }

        // A true value finishes the whole hosting activity, not just this fragment.
        viewModel.dismissState.observe(viewLifecycleOwner) { dismiss ->
            if (dismiss == true) requireActivity().finish()
        }

        // Each new speed is set on the holder's player; if the holder currently has no player,
        // the speed change is skipped.
        viewModel.speed.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { speed -> videoViewHolder.player?.playbackParameters = PlaybackParameters(speed) }
        }

        // Each new nudge link is opened once.
        viewModel.nudge.observe(viewLifecycleOwner) { event ->
                    event.getContentIfNotHandled()?.let { NavigationHelper.open(it, requireContext()) }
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
                val offerDeepLink = OfferControllerDeepLinkData("Digital Meter", videoFeedItem.storyId.toString(), true).toDeepLinkAction()
                NavigationHelper.open(offerDeepLink, requireContext())
            }
            else if (data == "video_subscription_continue_video"){
                val summaryViewModel = viewModel
                val blocker = summaryViewModel.lastNudge
                // Only an OPENED blocker moves to CONTINUE, and its first element is kept; any
                // other status is left untouched.
                if (blocker.second == FlowState.OPENED) {
                    summaryViewModel.lastNudge = Pair(blocker.first, FlowState.CONTINUE)
                }
            }
        }

        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "PR merge This is test commit to check merge :: test_a_by Pr_merge")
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
