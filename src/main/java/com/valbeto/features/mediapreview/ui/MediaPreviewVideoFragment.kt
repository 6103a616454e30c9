/*
 * Plays one preview or inline video taken from the fragment arguments in a full-screen player and
 * hides it behind subscription and blocker locks when the view model says so. onCreate decodes the
 * arguments and wires the dependencies. onCreateView binds the layout by hand. onViewCreated
 * builds the media source and player, then hooks up error, retry, mute and scrub handling and the
 * view model observers. onStart prepares the player, schedules a message at a configured position
 * and tracks play events; onResume and onPause toggle playWhenReady, onStop stops and tracks
 * consumption once, and onDestroyView takes the controls' listener off and releases the player.
 */
package com.valbeto.features.mediapreview.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.m_2
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PriorityTaskManager
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import api.ApiServiceFactory
import androidx.media3.exoplayer.util.EventLogger as AudioHandler
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import collection.ProviderList
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.MediaPreviewVideoDeepLinkData
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.libraries.video.ui.VisibilityObservableTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

import app.core.NotificationHelper
import coroutines.CoroutinesModule
import database.DaoFactory
import database.LocalDataSourceFactory
import datasource.RemoteDataSourceFactory
import app.categorygrid.DatabaseProvider
import app.categorygrid.DispatcherProvider
import app.categorygrid.NetworkClientProvider
import app.categorygrid.PreferencesProvider
import app.categorygrid.ScreenModule
import app.categorygrid.SessionProvider
import app.categorygrid.StorageProvider
import factories.ViewModelCreator
import ui.textscale.TextScaleState as FtueState
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import videolock.LayoutPremiumVideoLockBinding
import videolock.LayoutVideoLockBinding
import timber.log.Timber
import mediabinding.PlayerControlBinding
import mediabinding.PlayerScreenBinding
import migration.MigrationHolder
import extensions.getNavigationResult
import extensions.getSection as getScreenName
import app.net.UrlUtils
import app.util2.AppUtils
import android.os.Looper
import mediabinding.appbarMediaPreviewVideo
import mediabinding.layoutPremiumVideoLock
import mediabinding.layoutVideoLock
import mediabinding.playerViewMediaPreview
import mediabinding.toolbarMediaPreviewVideo
import network.ApiProvider
import onboarding.FlowState
import playback.ApplicationContextHolder
import playback.ContextHolder
import playback.PlaybackDependencies
import playback.PlaybackModule as PlaybackFactory
import app.media.player.PlayerFactory
import media.preview.listeners.CaptionVisibilityListener
import media.preview.listeners.MediaPreviewScrubListener
import media.preview.listeners.MediaPreviewVideoViewModel
import media.preview.listeners.SeekMessageTarget
import media.preview.listeners.VideoProgressVisibilityAction
import repository.LocalRepositoryFactory
import repository.RemoteRepositoryFactory
import screencontext.ScreenContextProvider
import screeninfo.ScreenInfoProvider
import storage.PreferenceStorage
import storage.StorageModule
import app.support.DeepLinks as AppBridge
import app.deeplink9.MediaPreviewTracker
import tracker.TrackerFactory
import tracking.NavigationHelper
import tracking.TrackingFacade
import tracking.TrackingOptions
import viewmodelfactory.ViewModelFactoryProvider

class MediaPreviewVideoFragment : BaseFragment() {

	private lateinit var mediaSourceFactory: ProgressiveMediaSource.Factory
	/**
	 * Both factories are built once per fragment instance in onCreate, while the media source and
	 * player are rebuilt for every view in onViewCreated.
	 */
	private lateinit var exoPlayerFactory: PlayerFactory

	private lateinit var mediaPreviewVideoTelemetry: MediaPreviewTracker
	lateinit var videoAppSessionProps: FtueState

	private lateinit var viewModelFactory: ViewModelProvider.Factory
	/**
	 * The delegate reads viewModelFactory only on first access, so the view model must not be
	 * touched before onCreate has assigned the factory on its last line.
	 */
	val viewModel: MediaPreviewVideoViewModel by viewModels { viewModelFactory }

	/**
	 * Created only on the first playback error, so a screen that never fails never builds the
	 * spinner; the retry handler checks isInitialized for the same reason.
	 */
	val progressBar: Lazy<ProgressBar> = lazy {
		ProgressBar(requireContext())
	}

	lateinit var videoDeepLinkData: MediaPreviewVideoDeepLinkData
	/**
	 * Reset in every onStart and set by trackVideoConsumed, so the detailed consumed event is sent
	 * at most once per start–stop cycle.
	 */
	private var isTelemetryRecorded: Boolean = false
	/**
	 * Set when this fragment pauses playback itself, for the subscription prompt or the blocker;
	 * the blocker observer reads it to decide whether to restart from zero when the block lifts.
	 */
	var isPlaybackPaused: Boolean = false

	/**
	 * Non-null only between onCreateView and onDestroyView; the player callbacks use safe calls
	 * because they can outlive the view.
	 */
	@JvmField var binding: PlayerScreenBinding? = null
	lateinit var exoPlayer: ExoPlayer
	/** Added to the view's player controls, and taken off them with the view. */
	private lateinit var captionVisibilityListener: CaptionVisibilityListener

	/** Set when the reader retries playback from the error view. */
	@JvmField var retryClicked = false
	private lateinit var mediaSource: ProgressiveMediaSource

	lateinit var shareMenuItem: MenuItem

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Every later callback reads videoDeepLinkData, so it is decoded before anything else.
		videoDeepLinkData = m_2.b(
			requireArguments(),
			MediaPreviewVideoDeepLinkData.serializer()
		) as MediaPreviewVideoDeepLinkData

		// Builds the screen's dependency graph
		val applicationContext = requireContext().applicationContext
		val appComponent = (applicationContext as BaseApplication).getAppComponent()
		val coroutinesModule = CoroutinesModule()
		val preferenceStorage = PreferenceStorage(applicationContext)
		val migrationHolder = MigrationHolder(1)
		val storageModule = StorageModule(preferenceStorage, migrationHolder)
		// The screen info carries the deep link's source, so tracking done through
		// screenInfoProvider is tied to where the video was opened from.
		val screenInfo = ScreenInfo(videoDeepLinkData.source, "Media Preview Video", getScreenName())

		val screenModule = ScreenModule(requireContext().applicationContext, screenInfo)
		val playbackFactory = PlaybackFactory(applicationContext)
		val contextHolder = ContextHolder(applicationContext)
		val applicationContextHolder = ApplicationContextHolder(applicationContext)
		val playbackDependencies = PlaybackDependencies(contextHolder, playbackFactory, applicationContextHolder)

		val screenInfoProvider = DoubleCheck.provider(ScreenInfoProvider(screenModule, 1))
		val screenContextProvider = DoubleCheck.provider(ScreenContextProvider(screenModule, 2))
		val networkClientProvider = NetworkClientProvider(appComponent)
		val remoteDataSourceFactory = RemoteDataSourceFactory.create(
			ApiServiceFactory.create(DoubleCheck.provider(ApiProvider(screenModule, networkClientProvider, 3))),
			ProviderList.of(
				PreferencesProvider(storageModule),
				StorageProvider(storageModule),
				SessionProvider(appComponent),
			),
		)
		val dispatcherProvider = DispatcherProvider(coroutinesModule)
		val remoteRepositoryFactory = RemoteRepositoryFactory.create(remoteDataSourceFactory, dispatcherProvider)
		val localRepositoryFactory = LocalRepositoryFactory.create(
			LocalDataSourceFactory.create(DaoFactory.create(DatabaseProvider(appComponent))),
			dispatcherProvider,
		)
		val trackerFactory = TrackerFactory.create(screenInfoProvider)
		val viewModelCreator = ViewModelCreator(
			screenContextProvider,
			remoteRepositoryFactory,
			localRepositoryFactory,
			trackerFactory,
			3,
		)
		// The map holds a single entry keyed by the view model class; the factory built from it is
		// what the viewModels delegate uses.
		val viewModelMap = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
		viewModelMap.put(MediaPreviewVideoViewModel::class.java, viewModelCreator)
		val viewModelFactoryProvider =
			DoubleCheck.provider(SingleCheck.provider(ViewModelFactoryProvider.create(viewModelMap.build())))

		mediaSourceFactory = playbackDependencies.createMediaSourceFactory()

		exoPlayerFactory = PlayerFactory(
			DefaultRenderersFactory(playbackDependencies.applicationContextHolder.context),
			playbackDependencies.createTrackSelector(),
			playbackDependencies.createLoadControl(),
			PriorityTaskManager(),
			AudioHandler(),
		)

		mediaPreviewVideoTelemetry = MediaPreviewTracker(screenInfoProvider.get())
		val sessionProps = appComponent.textScaleState()
		AppUtils.requireNonNullComponent(sessionProps)
		videoAppSessionProps = sessionProps
		// Assigned last, after the whole graph exists, because the viewModel delegate depends on
		// it.
		viewModelFactory = viewModelFactoryProvider.get()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val view = inflater.inflate(R.layout.fragment_media_preview_video, container, false)
		// missingId is moved to each ID just before that ID is looked up, so the exception at the
		// end names the first view not found. For example, if the premium lock is absent, the
		// message names layout_premium_video_lock.
		var missingId = R.id.appbar_media_preview_video
		val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar_media_preview_video)
		if (appBarLayout != null) {
			missingId = R.id.layout_premium_video_lock
			val premiumLockView = ViewBindings.findChildViewById<View>(view, R.id.layout_premium_video_lock)
			if (premiumLockView != null) {
				val premiumLockBinding = LayoutPremiumVideoLockBinding.bind(premiumLockView)
				missingId = R.id.layout_video_lock
				val videoLockView = ViewBindings.findChildViewById<View>(view, R.id.layout_video_lock)
				if (videoLockView != null) {
					val videoLockBinding = LayoutVideoLockBinding.bind(videoLockView)
					missingId = R.id.player_view_media_preview
					val playerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.player_view_media_preview)
					if (playerView != null) {
						missingId = R.id.toolbar_media_preview_video
						val toolbar =
							ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar_media_preview_video)
						if (toolbar != null) {
							// The layout root is cast to FrameLayout, so the root of
							// fragment_media_preview_video must be one.
							val rootLayout = view as FrameLayout
							binding = PlayerScreenBinding(
								rootLayout,
								appBarLayout,
								premiumLockBinding,
								videoLockBinding,
								playerView,
								toolbar
							)
							return rootLayout
						}
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// With no outline provider, the app bar casts no elevation shadow over the video.
		binding!!.appbarMediaPreviewVideo.outlineProvider = null

		binding!!.toolbarMediaPreviewVideo.apply {
			inflateMenu(R.menu.menu_media_preview)
			// The share item is captured here because the uiStateView observer and onStart toggle
			// it later, so the menu has to be inflated before either runs.
			shareMenuItem = menu.findItem(R.id.action_media_preview_share)

			setNavigationIcon(R.drawable.ic_arrow_back_24dp)
			setNavigationOnClickListener { Navigation.findNavController(this).navigateUp() }

			setOnMenuItemClickListener { menuItem ->
				when (menuItem.itemId) {
					R.id.action_media_preview_share -> {
						val videoUrl = videoDeepLinkData.videoUrl
						viewModel.shareVideo(videoUrl)
						true
					}

					else -> false
				}
			}
		}

		val videoUrl = videoDeepLinkData.videoUrl
		val uri = UrlUtils.ensureScheme(videoUrl).toUri()
		// The same media source is reused by the retry button and by the prepare call in onStart.
		mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))

		exoPlayer = exoPlayerFactory.createPlayer(requireContext())
		// The volume comes from the shared session properties, which the mute button also writes,
		// so the mute choice carries over to later players.
		exoPlayer.volume = videoAppSessionProps.volume
		// On a playback error this puts a full-size spinner over the video, blacks out the shutter
		// and hides the surface. It returns code 0 with the error text, or an empty string when
		// the error has no message, and PlayerView shows that text in its error view.
		binding!!.playerViewMediaPreview.setErrorMessageProvider(
			ErrorMessageProvider<PlaybackException> { error ->
				binding?.playerViewMediaPreview?.apply {
					// Android throws when a view that already has a parent is added again, so
					// repeated errors add the spinner only once.
					if (progressBar.value.parent == null) {
						overlayFrameLayout?.addView(
							progressBar.value,
							ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT
							)
						)
					}
					setShutterBackgroundColor(Color.BLACK)
					videoSurfaceView?.visibility = View.INVISIBLE
				}
				android.util.Pair.create(0, error.message.orEmpty())
			}
		)

		val errorMessageView =
			binding!!.playerViewMediaPreview.findViewById<VisibilityObservableTextView>(R.id.exo_error_message)
		val retryButton = binding!!.playerViewMediaPreview.findViewById<Button>(R.id.exo_retry_button)
		// The error text view reports its visibility changes to an action given the retry button
		// and this fragment.
		errorMessageView.visibilityChangeListener = VideoProgressVisibilityAction(retryButton, this)

		retryButton.setOnClickListener {
			binding?.playerViewMediaPreview?.apply {
				// isInitialized keeps a retry before any error from creating the spinner just to
				// remove it.
				if (progressBar.isInitialized()) {
					overlayFrameLayout?.removeView(progressBar.value)
				}
				videoSurfaceView?.isVisible = true
				setShutterBackgroundColor(Color.TRANSPARENT)
			}
			// Retry undoes the error overlay, then re-sets the source, prepares and starts from
			// position 0.
			exoPlayer.setMediaSource(mediaSource)
			exoPlayer.prepare()
			exoPlayer.seekTo(0)
			exoPlayer.playWhenReady = true
		}

		// The player is attached only after the error provider and retry handling are in place.
		binding!!.playerViewMediaPreview.setPlayer(exoPlayer)

		val captionView = binding!!.playerViewMediaPreview.findViewById<View>(R.id.caption_layout)
		val captionLayout = captionView as LinearLayout
		// exo_controller must sit inside caption_layout; if it is missing, the exception names it
		// just as onCreateView does.
		val exoController = ViewBindings.findChildViewById<PlayerControlView>(captionView, R.id.exo_controller)
			?: throw NullPointerException(
				"Missing required view with ID: " + captionView.resources.getResourceName(R.id.exo_controller)
			)
		val captionBinding = PlayerControlBinding(captionLayout, captionLayout, exoController)

		captionBinding.exoController.findViewById<ImageButton>(R.id.exo_mute)
			.apply {
				// Image level 0 shows the unmuted icon and level 1 the muted one, chosen from the
				// stored volume.
				setImageLevel(
					if (videoAppSessionProps.volume > 0F) 0 else 1
				)

				setOnClickListener {
					// Mute is a toggle between exactly 0 and 1. For example, a volume of 0.5
					// counts as unmuted and becomes 0 with level 1, and a second tap sets it to 1
					// with level 0.
					val muteState = exoPlayer.volume == 0F
					videoAppSessionProps.volume = if (muteState) 1F else 0F
					exoPlayer.volume = if (muteState) 1F else 0F
					setImageLevel(if (muteState) 0 else 1)
				}
			}

		captionBinding.exoController.findViewById<DefaultTimeBar>(R.id.exo_progress)
			.addListener(MediaPreviewScrubListener(this))
		captionVisibilityListener = CaptionVisibilityListener(
			this,
			captionBinding
		)
		captionBinding.exoController.addVisibilityListener(captionVisibilityListener)

		viewModel.apply {
			// A true value shows the premium lock and hides share, since sharing is offered only
			// while the video is unlocked.
			uiStateView.observe(viewLifecycleOwner) { showPremiumLock ->
				binding!!.layoutPremiumVideoLock.root.isVisible = showPremiumLock
				shareMenuItem.isVisible = !showPremiumLock
			}

			// Playback is paused and flagged before navigating, so a later unblock does not
			// restart the video behind the prompt.
			subscriptionPromptView.observe(viewLifecycleOwner) { directions ->
				exoPlayer.pause()
				isPlaybackPaused = true
				findNavController().navigate(directions)
			}

			// When blocked, playback pauses and is flagged. When unblocked, it restarts from 0
			// only if the fragment had not paused it, and the flag is then cleared. For example,
			// block then unblock only clears the flag, while an unblock that arrives first
			// restarts the video.
			blockerResultView.observe(viewLifecycleOwner) { isBlocked ->
				binding!!.layoutVideoLock.root.isVisible = isBlocked
				if (isBlocked) {
					exoPlayer.pause()
					isPlaybackPaused = true
				} else {
					if (isPlaybackPaused.not()) {
						exoPlayer.seekTo(0)
						exoPlayer.playWhenReady = true
					}
					isPlaybackPaused = false
				}
			}

			// The share text from the view model goes to a plain-text send chooser with no title.
			shareEvent.observe(viewLifecycleOwner) { shareText ->
				val shareIntent = Intent(Intent.ACTION_SEND)
					.setType("text/plain")
					.putExtra(Intent.EXTRA_TEXT, shareText)
				startActivity(Intent.createChooser(shareIntent, null))
			}
		}

		val result = getNavigationResult("result") as Bundle?
		if (result != null) {
			// The result bundle's navigation_result_key decides what happens on return: close this
			// screen, open the offer screen, or let the video continue.
			when (result.get("navigation_result_key")) {
				"video_subscription_close_screen" -> findNavController().navigateUp()

				"video_subscription_offer_screen" -> {
					// The bundle is cleared before opening the offer, so a later read of the same
					// bundle does not open the offer again.
					result.clear()
					openOfferScreen("Digital Meter")
				}

				"video_subscription_continue_video" -> {
					val previewViewModel = viewModel
					val lockState = previewViewModel.lockState
					// Only an OPENED lock moves to CONTINUE, keeping its first value; any other
					// state is left as it is.
					if (lockState.second == FlowState.OPENED) {
						previewViewModel.lockState = Pair(lockState.first, FlowState.CONTINUE)
					}
				}
			}
		}
	}

	override fun onStart() {
		super.onStart()

		// isInline selects the inline or the preview event names. Each branch tracks Played with
		// the deep link's properties, starts a timer on Consumed, and tracks Consumed with no
		// properties and its own options.
		when (videoDeepLinkData.isInline) {
			true  -> {
				TrackingFacade.trackEvent(
					"Article Inline Video Played",
					mediaPreviewVideoTelemetry.eventProperties(videoDeepLinkData),
					TrackingOptions()
				)
				TrackingFacade.timeEvent("Article Inline Video Consumed")
				TrackingFacade.trackEvent(
					"Article Inline Video Consumed",
					emptyMap(),
					TrackingOptions(false, false, false, true)
				)
			}

			false -> {
				TrackingFacade.trackEvent(
					"Article Preview Video Played",
					mediaPreviewVideoTelemetry.eventProperties(videoDeepLinkData),
					TrackingOptions()
				)
				TrackingFacade.timeEvent("Article Preview Video Consumed")
				TrackingFacade.trackEvent(
					"Article Preview Video Consumed",
					emptyMap(),
					TrackingOptions(false, false, false, true)
				)
			}
		}

		// The player is prepared again on every start because onStop stops it.
		exoPlayer.prepare(mediaSource)

		// Schedule a player message at the configured threshold position
		val threshold =
			(NotificationHelper.getConfigValue(AppBridge.nonSubscribedVideoThresholdKey) as Number).toLong()
		// The message targets window 0 at the threshold in milliseconds and is delivered through a
		// looper of this thread. Because it is not deleted after delivery, it fires again
		// whenever playback passes that position again.
		exoPlayer.createMessage(SeekMessageTarget(this@MediaPreviewVideoFragment, threshold)).apply {
			setLooper(Looper.myLooper()!!)
			setPosition(0, threshold)
			setDeleteAfterDelivery(false)
			send()
		}

		// Both locks are hidden and share is shown on every start. The view-model observers
		// receive their latest values once the view lifecycle starts, which happens after this
		// method, so they can restore a lock.
		binding!!.layoutVideoLock.root.visibility = View.GONE
		binding!!.layoutPremiumVideoLock.root.visibility = View.GONE
		shareMenuItem.setVisible(true)

		isTelemetryRecorded = false
	}

	override fun onResume() {
		super.onResume()

		// Playback resumes only while the blocker overlay is hidden, so a restored block keeps the
		// video paused.
		if (!binding!!.layoutVideoLock.root.isVisible) {
			exoPlayer.playWhenReady = true
		}
	}

	override fun onPause() {
		// Playback stops before the rest of the pause work, so nothing keeps playing while the
		// screen is covered.
		exoPlayer.playWhenReady = false

		super.onPause()
	}

	override fun onStop() {
		// The player is stopped before tracking, and onStart later prepares it again.
		exoPlayer.stop()

		// Track video consumed
		trackVideoConsumed()

		super.onStop()
	}

	override fun onDestroyView() {
		// The player is released with the view, and a new one is built in the next onViewCreated;
		// the binding is cleared last. The controls' listener is taken off first, so a visibility
		// change that ends after the view is gone does not reach the cleared binding.
		binding!!.playerViewMediaPreview.findViewById<PlayerControlView>(R.id.exo_controller)
			.removeVisibilityListener(captionVisibilityListener)
		if (progressBar.isInitialized()) {
			(progressBar.value.parent as? ViewGroup)?.removeView(progressBar.value)
		}
		exoPlayer.release()
		super.onDestroyView()
		binding = null
	}

	fun updateSeekPosition(time: Long) {
		// Logging runs only when at least one logger is registered, which avoids building the
		// message otherwise.
		if (Timber.treeCount > 0) {
			Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: seek progress MediaPreviewVideoFragment, time: $time")
		}
		// The view model checks subscription for this video, passing an empty string when the deep
		// link has no content ID.
		viewModel.checkForVideoSubscription(
			contentId = videoDeepLinkData.contentId ?: "",
			videoThumbUrl = videoDeepLinkData.videoThumbUrl,
			isInline = videoDeepLinkData.isInline
		)
	}

	fun openOfferScreen(campaignId: String) {
		// The offer deep link carries the campaign, this video's content ID and a true flag, and
		// it opens through a deep-link action rather than the nav controller.
		val offerControllerData = OfferControllerDeepLinkData(
			campaignId,
			videoDeepLinkData.contentId,
			true
		)
		NavigationHelper.openDeepLink(AppBridge.toDeepLinkAction(offerControllerData), requireContext())
	}

	fun trackVideoConsumed() {
		// This sends the detailed consumed event, with the deep link's properties and the
		// tracker's options, at most once until onStart resets the flag.
		if (isTelemetryRecorded.not()) {
			when (videoDeepLinkData.isInline) {
				true -> TrackingFacade.trackEvent(
					"Article Inline Video Consumed",
					mediaPreviewVideoTelemetry.eventProperties(videoDeepLinkData),
					mediaPreviewVideoTelemetry.trackingOptions
				)

				false -> TrackingFacade.trackEvent(
					"Article Preview Video Consumed",
					mediaPreviewVideoTelemetry.eventProperties(videoDeepLinkData),
					mediaPreviewVideoTelemetry.trackingOptions
				)
			}
			isTelemetryRecorded = true
		}
	}
}
