/*
 * Handles a click on a video item's subscription call-to-action. It first reports the click to the
 * holder with the CTA text and a bucket label. It then branches on the CTA type: "LOGIN" opens the
 * login flow through a deep link, and any other type opens the holder's offer screen. All inputs
 * are captured when the listener is built.
 */
package app.video;

import android.content.Context;
import android.view.View;

import app.deeplink6.Openable;
import app.subscription.VideoCtaData;
import app.support.DeepLinks;

import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData;

import kotlin.jvm.internal.Intrinsics;

import tracking.NavigationHelper;

/**
 * Holds one CTA's data together with the lock type and analytics label that go with it.
 */
public final class VideoCtaClickListener implements View.OnClickListener {
    public final VideoViewHolder holder;
    public final String articleLockType;

    public final VideoCtaData videoCtaData;
    public final String offerAnalyticsLabel;

    public VideoCtaClickListener(VideoViewHolder holder, VideoCtaData videoCtaData, String articleLockType, String offerAnalyticsLabel) {
        this.holder = holder;
        this.videoCtaData = videoCtaData;
        this.articleLockType = articleLockType;
        this.offerAnalyticsLabel = offerAnalyticsLabel;
    }

    /**
     * Handles a click on the subscription CTA button.
     * Reports the click to subscriptionCtaClickListener, then opens the login flow or the offer screen.
     */
    @Override
    public final void onClick(View view) {

        VideoViewHolder holder = this.holder;
        VideoCtaData videoCtaData = this.videoCtaData;
        String articleLockType = this.articleLockType;
        String offerAnalyticsLabel = this.offerAnalyticsLabel;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(videoCtaData, "$videoCtaData");
        Intrinsics.checkNotNullParameter(articleLockType, "$articleLockType");
        // Only the exact string "LOCKED" is labelled "Premium"; every other lock type counts as
        // "Meter".
        holder.subscriptionCtaClickListener.invoke(holder.getBindingAdapterPosition(), videoCtaData.text, Intrinsics.areEqual(articleLockType, "LOCKED") ? "Premium" : "Meter");

        // The comparison is case-sensitive, so any type other than "LOGIN" goes to the offer
        // screen.
        if (Intrinsics.areEqual(videoCtaData.type, "LOGIN")) {
            LoginFlowControllerDeepLinkData loginFlowControllerDeepLink = new LoginFlowControllerDeepLinkData("Video", false, null, false, false);
            Openable.DeepLinkOpenable deepLinkOpenable = DeepLinks.toDeepLinkAction(loginFlowControllerDeepLink);
            // The root view's context is used to start navigation from inside the item.
            Context context = holder.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            NavigationHelper.openDeepLink(deepLinkOpenable, context, null, 6);
        } else {
            // This uses the same lock-type test as the label above, but with the longer bucket
            // names.
            String articleBucket = Intrinsics.areEqual(articleLockType, "LOCKED") ? "Digital Premium" : "Digital Meter";
            String _offerAnalyticsLabel = offerAnalyticsLabel;
            // offerAnalyticsLabel is never null-checked here and is passed on unchanged.
            holder.showOfferScreen(articleBucket, _offerAnalyticsLabel);
        }
    }
}
