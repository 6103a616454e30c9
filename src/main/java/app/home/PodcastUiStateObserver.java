/*
 * Drives two observed streams for the main activity, chosen by kind. Kind 0 takes an Event holding
 * a Boolean and, only when that value is true, opens the GDPR consent screen with the source "App
 * Launch". Any other kind takes a PodcastState and updates the mini player views in the activity's
 * binding. Done starts the media play service once and Progress moves the seek bar. LockPodcast
 * turns the mini player into a locked prompt, PlayPodcast shows the player and starts playback
 * through the player view model's service handler, and CheckSubLoader toggles a loading state. Any
 * other state is only logged.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.bhaskar.divyamarathi.R;
import com.valbeto.libraries.actions.data.GdprConsentDeepLinkData;
import com.valbeto.playerservice.service.MediaPlayService;
import com.valbeto.ui.MainActivity;

import app.player.MediaPlayServiceHandler;
import app.podcast.model.PodcastEpisode;
import app.podcast.PodcastFullViewModel;
import app.podcast.PodcastState;
import app.subscription.VideoPromptData;
import app.support.DeepLinks;
import binding.ActivityMainBinding;
import event.Event;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import tracking.NavigationHelper;

public final class PodcastUiStateObserver implements Observer {
    /**
     * 0 selects the consent-prompt branch; any other value treats incoming values as PodcastState.
     */
    public final int kind;
    public final MainActivity activity;

    public PodcastUiStateObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object value) {
        switch (this.kind) {
            case 0:
                final MainActivity this$0 = this.activity;
                Event event = (Event) value;
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null or false content does nothing; only true navigates.
                Boolean bool = (Boolean) event.getContentIfNotHandled();
                if (bool != null && bool.booleanValue()) {
                    NavigationHelper.navigate(DeepLinks.toDeepLinkAction(new GdprConsentDeepLinkData("App Launch", false)), this$0, null, 6);
                    return;
                }
                return;
            default:
                MainActivity this$02 = this.activity;
                PodcastState podcastState = (PodcastState) value;
                int DEFAULT_FLAG2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The serviceRunning flag on the activity is checked and then set, so repeated
                // Done states call startService only while the flag is still false.
                if (podcastState instanceof PodcastState.Done) {
                    if (!this$02.serviceRunning) {
                        this$02.startService(new Intent(this$02, (Class<?>) MediaPlayService.class));
                        this$02.serviceRunning = true;
                        return;
                    }
                    return;
                } else if (podcastState instanceof PodcastState.Progress) {
                    // Every binding access below re-reads and re-checks the field, so any one of
                    // them throws if binding was never assigned.
                    ActivityMainBinding activityMainBinding = this$02.binding;
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The progress value is multiplied by 100 and cut to an int, truncating toward
                    // zero, so 0.456 becomes 45.6 and then 45; the seek bar gets that number
                    // unclamped.
                    activityMainBinding.miniPayer.seekbar.setProgress((int) (((PodcastState.Progress) podcastState).getProgress() * 100));
                    return;
                } else if (podcastState instanceof PodcastState.LockPodcast) {
                    // The prompt, episode and lock type are read once here and kept for the click
                    // listener set further down.
                    PodcastState.LockPodcast lockPodcast = (PodcastState.LockPodcast) podcastState;
                    VideoPromptData videoPromptData = lockPodcast.getPrompt();
                    final PodcastEpisode podcastData = lockPodcast.getPodcastData();
                    final String articleLockType = lockPodcast.getArticleLockType();
                    ActivityMainBinding activityMainBinding = this$02.binding;
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // In the locked layout the
                    // lock and info icons show, while the thumbnail, more icon, seek bar and
                    // playback controls are hidden.
                    View shapeableImageView = activityMainBinding.miniPayer.ivLock;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.miniPayer.ivLock");
                    shapeableImageView.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding2 = this$02.binding;
                    if (activityMainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View cartaView = activityMainBinding2.miniPayer.cardThumb;
                    Intrinsics.checkNotNullExpressionValue(cartaView, "binding.miniPayer.cardThumb");
                    cartaView.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding3 = this$02.binding;
                    if (activityMainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding3.miniPayer.tvTitle.setText(videoPromptData.getHeader());
                    ActivityMainBinding activityMainBinding4 = this$02.binding;
                    if (activityMainBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Marking the title selected is what lets a TextView marquee run, if the
                    // layout enables one.
                    activityMainBinding4.miniPayer.tvTitle.setSelected(true);
                    ActivityMainBinding activityMainBinding5 = this$02.binding;
                    if (activityMainBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View shapeableImageView2 = activityMainBinding5.miniPayer.ivMore;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "binding.miniPayer.ivMore");
                    shapeableImageView2.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding6 = this$02.binding;
                    if (activityMainBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View shapeableImageView3 = activityMainBinding6.miniPayer.ivInfo;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView3, "binding.miniPayer.ivInfo");
                    shapeableImageView3.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding7 = this$02.binding;
                    if (activityMainBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View seekBar = activityMainBinding7.miniPayer.seekbar;
                    Intrinsics.checkNotNullExpressionValue(seekBar, "binding.miniPayer.seekbar");
                    seekBar.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding8 = this$02.binding;
                    if (activityMainBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding8.miniPayer.exoController.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding9 = this$02.binding;
                    if (activityMainBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The container's click listener captures this state's episode, prompt and
                    // lock type, so each later LockPodcast replaces it with fresh values.
                    activityMainBinding9.miniPayer.miniPlayerContainer.setOnClickListener(new PlayerClickListener(podcastData, this$02, videoPromptData, articleLockType));
                    ActivityMainBinding activityMainBinding10 = this$02.binding;
                    if (activityMainBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding10.miniPayer.ivClose.setOnClickListener(v -> { this$02.binding.miniPayer.miniPlayerContainer.setVisibility(8); this$02.getPlayerViewModel().setSubscriptionChecked(false); });
                    return;
                } else if (podcastState instanceof PodcastState.PlayPodcast) {
                    final PodcastEpisode podcastEpisode = ((PodcastState.PlayPodcast) podcastState).getPodcastData();
                    // An empty podcastUrl skips the whole branch, including showing the mini
                    // player, so no media item is ever built from an empty URI.
                    if (podcastEpisode.podcastUrl.length() > 0) {
                        this$02.showMiniPlayer(podcastEpisode);
                        PodcastFullViewModel playerViewModel = this$02.getPlayerViewModel();
                        String podcastUrl = podcastEpisode.podcastUrl;
                        String subtitle = podcastEpisode.subtitle;
                        String imageUrl = podcastEpisode.imageUrl;
                        String title = podcastEpisode.title;
                        // getClass() only forces a NullPointerException on a null view model
                        // before its fields are read.
                        playerViewModel.getClass();
                        Intrinsics.checkNotNullParameter(podcastUrl, "podcastUrl");
                        MediaItem.Builder uri = new MediaItem.Builder().setUri(podcastUrl);
                        MediaMetadata.Builder builder = new MediaMetadata.Builder();
                        // Artwork is set only for a non-null imageUrl; the image loader is asked
                        // for a 256 by 256 version of it, and the result is parsed as a Uri.
                        if (imageUrl != null) {
                            builder.setArtworkUri(Uri.parse(playerViewModel.getDefaultImageLoader().buildThumbnailUrl(256, 256, imageUrl)));
                        }
                        // The episode title fills both title and album title, and its subtitle
                        // fills both display title and subtitle, so two strings cover four
                        // metadata fields.
                        builder.setTitle(title);
                        builder.setAlbumTitle(title);
                        builder.setDisplayTitle(subtitle);
                        builder.setSubtitle(subtitle);
                        MediaItem build = uri.setMediaMetadata(builder.build()).build();
                        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026d()\n            ).build()");
                        MediaPlayServiceHandler mediaPlayServiceHandler = playerViewModel.getMediaPlayServiceHandler();
                        // The media item is wrapped in a progressive source from the view model's
                        // factory before it reaches the handler's player.
                        ProgressiveMediaSource createMediaSource = playerViewModel.getMediaSourceFactory().createMediaSource(build);
                        Intrinsics.checkNotNullExpressionValue(createMediaSource, "mediaSourceFactory.createMediaSource(mediaItem)");
                        mediaPlayServiceHandler.getClass();
                        // setMediaSource replaces whatever the player held, prepare starts loading
                        // the new source, and play asks playback to begin once it is ready.
                        mediaPlayServiceHandler.getPlayer().setMediaSource(createMediaSource);
                        mediaPlayServiceHandler.getPlayer().prepare();
                        mediaPlayServiceHandler.getPlayer().play();
                        return;
                    }
                    return;
                } else if (podcastState instanceof PodcastState.CheckSubLoader) {
                    // The loading flag drives four views together: true shows the progress overlay
                    // and hides the close and play/pause buttons while making the container
                    // unclickable, and false reverses all four.
                    PodcastState.CheckSubLoader checkSubLoader = (PodcastState.CheckSubLoader) podcastState;
                    ActivityMainBinding activityMainBinding = this$02.binding;
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View frameLayout = activityMainBinding.miniPayer.progressBarPodcast;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.miniPayer.progressBarPodcast");
                    frameLayout.setVisibility(checkSubLoader.getLoading() ? View.VISIBLE : View.GONE);
                    ActivityMainBinding activityMainBinding2 = this$02.binding;
                    if (activityMainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View shapeableImageView4 = activityMainBinding2.miniPayer.ivClose;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView4, "binding.miniPayer.ivClose");
                    shapeableImageView4.setVisibility(!checkSubLoader.getLoading() ? View.VISIBLE : View.GONE);
                    ActivityMainBinding activityMainBinding3 = this$02.binding;
                    if (activityMainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding3.miniPayer.miniPlayerContainer.setClickable(!checkSubLoader.getLoading());
                    ActivityMainBinding activityMainBinding4 = this$02.binding;
                    if (activityMainBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The play/pause button is found by id inside the control view on each update,
                    // not through the binding.
                    View materialButton = activityMainBinding4.miniPayer.exoController.findViewById(R.id.exo_play_pause);
                    Intrinsics.checkNotNullExpressionValue(materialButton, "binding.miniPayer.exoCon\u2026iew>(R.id.exo_play_pause)");
                    materialButton.setVisibility(checkSubLoader.getLoading() ? View.GONE : View.VISIBLE);
                    return;
                } else {
                    // The message string is built only when Timber reports a count above zero.
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, "Podcast: UIState " + podcastState);
                        return;
                    }
                    return;
                }
        }
    }
}
