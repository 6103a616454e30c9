/*
 * Handles a tap on the subscription call-to-action shown over the video preview. It first reports
 * the click through the view model's subscription telemetry, then either starts the login flow
 * or opens the offer screen. The tracking values come from the fragment's videoDeepLinkData and
 * from the lock type and CTA captured at construction.
 */
package media.preview.listeners;

import android.content.Context;
import android.view.View;

import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment;
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData;
import com.valbeto.libraries.actions.data.MediaPreviewVideoDeepLinkData;

import app.deeplink6.Openable;
import app.subscription.VideoCtaData;
import app.support.DeepLinks;
import tracking.NavigationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CtaClickListener implements View.OnClickListener {
    public final MediaPreviewVideoFragment fragment;
    public final String articleLockType;
    public final VideoCtaData videoCtaData;

    public CtaClickListener(MediaPreviewVideoFragment fragment, String articleLockType, VideoCtaData videoCta) {
        this.fragment = fragment;
        this.articleLockType = articleLockType;
        this.videoCtaData = videoCta;
    }

    @Override
    public final void onClick(View v) {
        MediaPreviewVideoFragment fragment = this.fragment;
        String articleLockType = this.articleLockType;
        VideoCtaData videoCta = this.videoCtaData;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(articleLockType, "$articleLockType");
        Intrinsics.checkNotNullParameter(videoCta, "$videoCtaData");
        MediaPreviewVideoViewModel viewModel = fragment.getViewModel();
        MediaPreviewVideoDeepLinkData mediaPreviewVideoDeepLinkData = fragment.videoDeepLinkData;
        // videoDeepLinkData must be set before a click; if it is null, Intrinsics.throwUninitializedPropertyAccessException runs and throw null
        // follows, so nothing is tracked or opened.
        if (mediaPreviewVideoDeepLinkData != null) {
            String valueOf = String.valueOf(mediaPreviewVideoDeepLinkData.getContentId());
            mediaPreviewVideoDeepLinkData = fragment.videoDeepLinkData;
            if (mediaPreviewVideoDeepLinkData != null) {
                // These are the tracking labels: the source is inline or preview video, and the
                // tier is Premium when Intrinsics.areEqual(articleLockType, "LOCKED") holds and Meter otherwise.
                String contentType = mediaPreviewVideoDeepLinkData.isInline() ? "Article Inline Video" : "Article Preview Video";
                String publishedDateTime = mediaPreviewVideoDeepLinkData.getPublishedDateTime();
                Long videoLength = mediaPreviewVideoDeepLinkData.getVideoLength();
                String lockType = Intrinsics.areEqual(articleLockType, "LOCKED") ? "Premium" : "Meter";
                String ctaText = videoCta.text;
                viewModel.getSubscriptionTelemetry().trackLockedVideoCtaClicked(valueOf, contentType, publishedDateTime, videoLength, lockType, ctaText);
                // A CTA whose type passes Intrinsics.areEqual against LOGIN leads to the login deep link; every
                // other type goes to the offer screen.
                boolean isLoginCta = Intrinsics.areEqual(videoCta.type, "LOGIN");
                if (isLoginCta) {
                    Openable.DeepLinkOpenable toDeepLinkAction = DeepLinks.toDeepLinkAction(new LoginFlowControllerDeepLinkData("Video", false, null, false, false));
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    NavigationHelper.navigate(toDeepLinkAction, requireContext, null, 6);
                } else {
                    // Example: when the lock type satisfies Intrinsics.areEqual against LOCKED, the offer screen
                    // gets Digital Premium; any other lock type gets Digital Meter.
                    fragment.openOfferScreen(Intrinsics.areEqual(articleLockType, "LOCKED") ? "Digital Premium" : "Digital Meter");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("videoDeepLinkData");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoDeepLinkData");
            throw null;
        }
    }
}
