/*
 * Routes a click to one of six handlers chosen by kind, casting target and extra to each handler's
 * types. The handlers are: confirming the date-of-birth dialog, two hand-offs into adapter
 * methods, an empty local-city action, a mute toggle for an in-feed video, and a skip button on a
 * generic card. The date handler reads the DateProperties that DatePickerListener keeps up to
 * date, formats the date, passes it on and closes the dialog. The fields are fixed at
 * construction, so a mismatch between kind and the object types only shows up as a
 * ClassCastException on click.
 */
package app.download.di;

import android.view.View;
import android.widget.ImageButton;

import androidx.media3.common.Player;

import com.valbeto.features.newsfeed.detail.ui.NewsDetailRecyclerViewAdapter;
import com.valbeto.features.newsfeed.detail.ui.liveblog.MyComponentAdapter;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemFragment;
import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType2;
import com.valbeto.libraries.velsavex.viewholder.ActionProp;
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.velsavex.listeners.BaseCardViewHolder;
import app.velsavex.listeners.Type2CardViewHolder;
import app.ui.render.ImageViewHolder;
import app.video.VideoViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; {@code kind} selects which handler runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                DobDialogFragment dobDialogFragment = (DobDialogFragment) target;
                DateProperties dateProperties = (DateProperties) extra;
                DobDialogFragment.Companion companion = DobDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(dobDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(dateProperties, "$mDateProps");
                // Calendar.getInstance starts from the current moment, so only year, month and day
                // are replaced, and the time of day that remains is dropped by the pattern below.
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                instance.set(dateProperties.yearValue, dateProperties.monthValue, dateProperties.dayValue);
                // Because Calendar months count from zero, a stored year 1990, month 4 and day 7
                // formats as "07/05/1990". Locale.ENGLISH keeps the digits ASCII whatever the
                // device language is.
                String format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Long.valueOf(instance.getTimeInMillis()));
                Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(calendar.timeInMillis)");
                // The listener is optional. When it is null the formatted date is discarded, but
                // the dialog still closes.
                DobDialogFragment.DobSelectionListener listener = dobDialogFragment.getDobSelectionListener();
                if (listener != null) {
                    listener.onDobSelected(format);
                }
                // Dismissed only after the listener has been called, so the callback runs while
                // the dialog is still attached.
                dobDialogFragment.dismiss();
                return;
            case 1:
                NewsDetailRecyclerViewAdapter.forwardMediaItemClickI((NewsDetailRecyclerViewAdapter) target, (ImageViewHolder) extra, it);
                return;
            case 2:
                MyComponentAdapter.dispatchMediaShareClick((MyComponentAdapter) target, (ImageViewHolder) extra, it);
                return;
            case 3:
                NewsFeedTabItemFragment.handleLocalCityEmptyClick((NewsFeedTabItemFragment) target, (CategoryInfoParcel) extra, it);
                return;
            case 4:
                VideoViewHolder videoViewHolder = (VideoViewHolder) target;
                ImageButton imageButton = (ImageButton) extra;
                VideoViewHolder.Companion companion2 = VideoViewHolder.Companion;
                Intrinsics.checkNotNullParameter(videoViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(imageButton, "$muteButton");
                // Mute state is kept in volumeSettings. It is toggled first and then read back, so
                // the player volume, the icon and the reported state all follow the new value.
                videoViewHolder.volumeSettings.release();
                float volume;
                if (videoViewHolder.volumeSettings.isMuted()) {
                    volume = 0.0f;
                } else {
                    volume = 1.0f;
                }
                Player player = videoViewHolder.player;
                // With no player, only the icon and the reported state change.
                if (player != null) {
                    player.setVolume(volume);
                }
                // Uses the same icon levels as the preview screen: 0 while sound is on, 1 while
                // muted.
                imageButton.setImageLevel(volume > 0.0f ? 0 : 1);
                // Reports state 1 when the video is now muted and 2 when sound is on.
                videoViewHolder.notifyPlayerState(videoViewHolder.volumeSettings.isMuted() ? 1 : 2, null, null);
                return;
            default:
                Type2CardViewHolder type2CardViewHolder = (Type2CardViewHolder) target;
                VelsaVexType2 velsaVexType2 = (VelsaVexType2) extra;
                Type2CardViewHolder.Companion factory = Type2CardViewHolder.Companion;
                Intrinsics.checkNotNullParameter(type2CardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(velsaVexType2, "$data");
                // Wraps the card's title and first CTA in an ActionProp and sends it as a
                // SkipClicked message through the holder's sendMessage.
                type2CardViewHolder.sendMessage(new BaseCardViewHolder.SkipClicked(new ActionProp(velsaVexType2.getTitle(), velsaVexType2.getCta1())));
                return;
        }
    }
}
