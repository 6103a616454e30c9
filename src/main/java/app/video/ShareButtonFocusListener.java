/*
 * Resets a video item's share button whenever the window's focus changes. It stops the holder's
 * placeholder drawable if one exists. It then sets the share text's top drawable to the nudge
 * variant or the plain one, according to the holder's shareNudgeShown flag.
 */
package app.video;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import androidx.appcompat.content.res.AppCompatResources;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * ShareButtonFocusListener is a custom listener that reacts to window focus changes.
 */
public final class ShareButtonFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final VideoViewHolder holder;

    public ShareButtonFocusListener(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        VideoViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // The placeholder is used as an Animatable; when it is null, stopping is skipped.
        Animatable animatable = (Animatable) holder.placeholder;
        if (animatable != null) {
            animatable.stop();
        }
        if (holder.shareNudgeShown) {
            MaterialTextView textView = holder.binding.textItemVideoShare;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.textItemVideoShare");
            MaterialTextView textView2 = textView;
            // The drawable is resolved through AppCompatResources and placed in the top slot; the
            // other three slots are cleared.
            Drawable drawable = AppCompatResources.getDrawable(textView2.getContext(), R.drawable.ic_outined_share_with_nudge_bg);
            textView2.setCompoundDrawablesWithIntrinsicBounds( null , drawable, null, null);
        } else {
            // This is the resource-id overload, where 0 means no drawable for that side.
            holder.binding.textItemVideoShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_outined_share_with_bg, 0, 0);
        }
    }
}
