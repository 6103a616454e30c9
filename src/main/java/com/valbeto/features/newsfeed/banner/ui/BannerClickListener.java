/*
 * A single click handler serves three unrelated actions. kind picks the action that onClick runs,
 * and target and payload carry the two objects that action needs, cast back to their real types
 * only when a click arrives. Kind 0 forwards to the CTA handler on
 * NotificationBannerPromptViewHolder, and kind 1 forwards to the buy-membership handler on
 * PaywallNudgeDialogFragment. Any other kind invokes a Function1 with the clicked row's binding adapter
 * position.
 */
package com.valbeto.features.newsfeed.banner.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.video.VideoViewHolder;

import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPrompt;
import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallNudgeDialogFragment;
import com.valbeto.libraries.actions.data.PaywallNudgeDeepLinkData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object payload;

  public BannerClickListener(int i, Object target, Object payload) {
    this.kind = i;
    this.target = target;
    this.payload = payload;
  }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentKind = this.kind;
        Object second = this.payload;
        Object first = this.target;
        // If kind does not match the types of target and payload, nothing fails at construction;
        // the mismatch fails with a ClassCastException only when the click happens.
        switch (currentKind) {
            case 0:
                NotificationBannerPromptViewHolder.onCtaClick((NotificationBannerPromptViewHolder) first, (NotificationBannerPrompt) second, view);
                return;
            case 1:
                PaywallNudgeDialogFragment.onBuyMembershipClicked((PaywallNudgeDialogFragment) first, (PaywallNudgeDeepLinkData) second, view);
                return;
            default:
                Function1 listener = (Function1) first;
                RecyclerView.ViewHolder holder = (VideoViewHolder) second;
                VideoViewHolder.Companion companion = VideoViewHolder.Companion;
                Intrinsics.checkNotNullParameter(listener, "$onReadArticleClickListener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                listener.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                return;
        }
    }
}
