/*
 * Plays one video of the video feed (and of the detail pager and the summary screen) in its row. bind
 * shows the title, category and time, builds the player from the factory over the item's video url,
 * prepares it paused and wires the controls: play/pause, back and forward 5 seconds, mute, the time bar,
 * share, read-the-article and category. The screen drives playback through updateVideoState (1
 * start, 2 resume, 3 pause, 4 stop); unbind releases the player. Playback reports go out through
 * the callbacks with the holder's adapter position: consumption and action events, seek progress
 * (check the subscription, mark the video viewed) and the locked-video CTA. The screens lay the
 * meter's and the premium video lock over a row (showVideoSubscription, showPremiumSubscription).
 */
package app.video

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.media3.common.Player
import app.device.RelativeTimeFormatter
import app.download.di.ActionClickListener
import app.observers.ClickListener
import app.paging.adapter.MessageViewHolder
import app.subscription.VideoPromptData
import app.support.DeepLinks
import app.video.events.VideoEvent
import app.video.events.VideoPlaybackInfo
import app.video.events.PlaybackSource
import app.videofeed2.VideoFeedItem
import app.videofeed2.VideoStateChangePayload
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData
import databinding.VideoSummaryViewBinding
import kotlin.jvm.internal.Ref
import media.preview.listeners.PreviewClickHandler
import tracking.NavigationHelper

class VideoViewHolder(
    @JvmField val binding: VideoSummaryViewBinding,
    private val timeFormatter: RelativeTimeFormatter,
    private val playerFactory: PlayerFactory,
    @JvmField val volumeSettings: PlaybackControls,
    private val onReadArticleClickListener: (Int) -> Unit,
    private val onShareClickListener: (Int, Boolean) -> Unit,
    @JvmField val eventListener: (Int, VideoEvent<*>) -> Unit,
    @JvmField val onSeekProgressListener: (Int, Long, String) -> Unit,
    @JvmField val subscriptionCheckThreshold: Long,
    @JvmField val subscriptionCtaClickListener: (Int, String, String) -> Unit,
    private val defaultTrackViewedDuration: Long,
    @JvmField val onCategoryClickListener: (Int, VideoPlaybackInfo?) -> Unit,
) : MessageViewHolder<VideoFeedItem>(binding.root) {

    /** The row's player, from bind until unbind */
    @JvmField
    var player: Player? = null

    /** The row's loading picture, stopped once the window has focus */
    @JvmField
    var placeholder: Drawable? = null

    /** Whether the share button shows its nudge */
    @JvmField
    var shareNudgeShown: Boolean = false

    /**
     * Set once the player is prepared; the first hiding of the error view after that asks for the
     * subscription check and clears it.
     */
    var isPrepared: Boolean = false

    /** Set when the speed sheet opens over the row, whose playback is to go on from where it was */
    @JvmField
    var shouldRestorePosition: Boolean = false

    private var item: VideoFeedItem? = null

    /** Where the last scrub started, shared with the time bar's listener */
    private val scrubStart = Ref.LongRef()

    init {
        binding.buttonItemVideoPlayPause.setOnClickListener(PlayPauseRewindClickListener(this, 0))
        binding.buttonItemVideoRewind.setOnClickListener(PlayPauseRewindClickListener(this, 1))
        binding.buttonItemVideoForward.setOnClickListener(VideoControlClickListener(this, 1))
        binding.textItemVideoCategory.setOnClickListener(VideoControlClickListener(this, 0))
        binding.buttonItemVideoMute.setOnClickListener(ActionClickListener(4, this, binding.buttonItemVideoMute))
        binding.layoutItemVideoReadFullArticle.setOnClickListener { onReadArticleClickListener(bindingAdapterPosition) }
        binding.textItemVideoShare.setOnClickListener { onShareClickListener(bindingAdapterPosition, shareNudgeShown) }
        binding.timeBarItemVideo.addListener(VideoScrubListener(scrubStart, this))
        binding.buttonItemVideoRetry.setOnClickListener { preparePlayer() }
        binding.root.viewTreeObserver.addOnWindowFocusChangeListener(ShareButtonFocusListener(this))
    }

    override fun bind(item: VideoFeedItem) {
        this.item = item
        binding.textItemVideoTitle.text = item.videoSummary.caption
        binding.textItemVideoCategory.text = item.category?.displayName ?: item.category?.nameEn
        binding.textItemVideoCategory.isVisible = item.category != null
        binding.textItemVideoTime.text =
            timeFormatter.formatRelative(item.videoPublishedTime?.time ?: item.publishTime?.time ?: 0L, null)
        // A storyId of null or -1 has no article to read
        binding.layoutItemVideoReadFullArticle.isVisible = item.storyId != null && item.storyId != -1L
        binding.layoutItemVideoLock.root.isVisible = false
        binding.layoutItemVideoPremiumLock.root.isVisible = false
        preparePlayer()
    }

    /**
     * Builds the player over the item's video, prepared and paused with the session's volume; the
     * video is marked viewed once it plays past the viewed duration.
     */
    private fun preparePlayer() {
        val item = item ?: return
        releasePlayer()
        val exoPlayer = playerFactory.createPlayer()
        exoPlayer.setMediaSource(playerFactory.createMediaSource(Uri.parse(item.videoSummary.url)))
        applySessionVolume(exoPlayer)
        exoPlayer.addListener(PlayerEventListener(this))
        exoPlayer.createMessage(MarkViewedTarget(this, defaultTrackViewedDuration))
            .setPosition(defaultTrackViewedDuration)
            .setDeleteAfterDelivery(true)
            .send()
        exoPlayer.playWhenReady = false
        exoPlayer.prepare()
        val wrapper = PlayerWrapper(exoPlayer, this)
        player = wrapper
        binding.playerViewItemVideo.player = wrapper
        binding.timeBarItemVideo.setDuration((item.videoSummary.duration ?: 0L) * 1000)
        updatePlayPauseButton(wrapper, false)
        isPrepared = true
        binding.textItemVideoError.visibility = android.view.View.GONE
        binding.textItemVideoError.visibilityChangeListener = VisibilityListener(binding.buttonItemVideoRetry, this)
    }

    /** The session's volume on the player and on the mute icon (level 1 muted, 0 sound on) */
    private fun applySessionVolume(player: Player) {
        player.volume = volumeSettings.volume
        binding.buttonItemVideoMute.setImageLevel(if (volumeSettings.isMuted()) 1 else 0)
    }

    private fun releasePlayer() {
        binding.playerViewItemVideo.player = null
        player?.release()
        player = null
        isPrepared = false
    }

    /** 1 start, 2 resume, 3 pause, 4 stop, as the screen's lifecycle sends them */
    fun updateVideoState(item: VideoFeedItem, payload: VideoStateChangePayload, position: Int) {
        when (payload.state) {
            1 -> if (player == null) bind(item)
            // The row that now plays takes the session's volume: it may have been built before a mute
            2 -> player?.let { applySessionVolume(it); it.play() }
            3 -> player?.pause()
            4 -> player?.stop()
        }
    }

    /** The player's length, position, mute, speed and play state now, or null with no player */
    fun createPlaybackState(): VideoPlaybackInfo? {
        val player = player ?: return null
        return VideoPlaybackInfo(
            videoLengthInMs = player.duration.coerceAtLeast(0L),
            currentLengthInMs = player.currentPosition,
            isMute = player.volume == 0f,
            playbackSpeed = player.playbackParameters.speed,
            isPlaying = player.playWhenReady,
        )
    }

    fun updatePlayPauseButton(player: Player?, playWhenReady: Boolean) {
        val playing = player != null && playWhenReady
        binding.buttonItemVideoPlayPause.setImageResource(if (playing) R.drawable.ic_pause_circle else R.drawable.ic_play_circle)
        binding.buttonItemVideoPlayPause.contentDescription =
            binding.root.context.getString(if (playing) R.string.video_pause else R.string.video_play)
    }

    /** Flashes the forward or the back button for a moment */
    fun showForwardRewindAnimation(forward: Boolean) {
        val button = if (forward) binding.buttonItemVideoForward else binding.buttonItemVideoRewind
        button.isPressed = true
        button.postDelayed({ button.isPressed = false }, 300L)
    }

    /** Reports a skip or scrub (5 forward, 6 back) of duration ms by source as an action event */
    fun notifyPlayerState(type: Int, duration: Long?, source: PlaybackSource?) {
        val playbackInfo = createPlaybackState()?.apply {
            seekLength = duration
            seekMethod = source
        }
        eventListener(bindingAdapterPosition, VideoEvent.ActionVideoEvent(type, playbackInfo))
    }

    /**
     * After a seek to position: past the subscription threshold the subscription is checked (and
     * the video marked viewed when it is past the viewed duration too); before it, the video is only
     * marked viewed once it is past the viewed duration.
     */
    fun trackPlaybackProgress(position: Long) {
        val pastThreshold = position >= subscriptionCheckThreshold
        val viewed = position >= defaultTrackViewedDuration
        val type = when {
            pastThreshold && viewed -> "check_subs_and_mark_viewed"
            pastThreshold -> "check_subscription"
            viewed -> "mark_viewed"
            else -> return
        }
        onSeekProgressListener(bindingAdapterPosition, position, type)
    }

    /** Opens the offers for this video's story under the given bucket */
    fun showOfferScreen(articleBucket: String, offerAnalyticsLabel: String?) {
        player?.pause()
        val deepLink = OfferControllerDeepLinkData(articleBucket, item?.storyId?.toString())
        NavigationHelper.openDeepLink(DeepLinks.toDeepLinkAction(deepLink), binding.root.context)
    }

    /**
     * The meter's video lock over the paused player: the prompt's header and subhead, watch now for a
     * PREMIUM or LOGIN CTA and watch later for a BACK one (other types are skipped)
     */
    fun showVideoSubscription(data: VideoPromptData, articleLockType: String, storyId: String?) {
        player?.pause()
        val lock = binding.layoutItemVideoLock
        lock.textViewHeader.text = data.header
        data.subHead?.let { lock.textViewSubHead.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        data.cta.forEach { cta ->
            val (button, listener) = when (cta.type) {
                "PREMIUM", "LOGIN" -> lock.btnWatchNow to VideoCtaClickListener(this, cta, articleLockType, storyId)
                "BACK" -> lock.btnWatchLater to PreviewClickHandler(this, articleLockType, 1, cta)
                else -> return@forEach
            }
            button.isVisible = true
            button.text = cta.text
            button.setOnClickListener(listener)
        }
        lock.root.isVisible = true
    }

    /** The premium lock over the paused player; its button reports a Digital Premium CTA click */
    fun showPremiumSubscription(data: VideoPromptData) {
        player?.pause()
        val lock = binding.layoutItemVideoPremiumLock
        lock.headerText.text = data.header
        data.subHead?.let { lock.subHeadText.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        data.cta.firstOrNull()?.let { lock.btnWatchNow.text = it.text }
        lock.btnWatchNow.setOnClickListener(ClickListener(this, 14))
        lock.root.isVisible = true
    }

    override fun unbind() {
        releasePlayer()
        item = null
        super.unbind()
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            videoPlayerPool: RelativeTimeFormatter,
            videoPlayerFactory: PlayerFactory,
            playbackControls: PlaybackControls,
            onReadArticleClickListener: (Int) -> Unit,
            onShareClickListener: (Int, Boolean) -> Unit,
            videoEventHandler: (Int, VideoEvent<*>) -> Unit,
            onActionClickListener: (Int, Long, String) -> Unit,
            throttleThreshold: Long,
            onLockedCtaClick: (Int, String, String) -> Unit,
            pollIntervalMs: Long,
            onShareEventListener: (Int, VideoPlaybackInfo?) -> Unit,
        ): VideoViewHolder = VideoViewHolder(
            VideoSummaryViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            videoPlayerPool,
            videoPlayerFactory,
            playbackControls,
            onReadArticleClickListener,
            onShareClickListener,
            videoEventHandler,
            onActionClickListener,
            throttleThreshold,
            onLockedCtaClick,
            pollIntervalMs,
            onShareEventListener,
        )
    }
}
