/*
 * Handles a tap on the subscription call-to-action shown over the video preview. It first reports
 * the click through the view model's leadBoxInteractionFactory, then either starts the login flow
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
import wv.j_2;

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
        j_2.e(fragment, "this$0");
        j_2.e(articleLockType, "$articleLockType");
        j_2.e(videoCta, "$videoCtaData");
        PostActionStateUseCase viewModel = fragment.getViewModel();
        MediaPreviewVideoDeepLinkData mediaPreviewVideoDeepLinkData = fragment.videoDeepLinkData;
        // videoDeepLinkData must be set before a click; if it is null, j_2.m runs and throw null
        // follows, so nothing is tracked or opened.
        if (mediaPreviewVideoDeepLinkData != null) {
            String valueOf = String.valueOf(mediaPreviewVideoDeepLinkData.contentId);
            mediaPreviewVideoDeepLinkData = fragment.videoDeepLinkData;
            if (mediaPreviewVideoDeepLinkData != null) {
                // These are the tracking labels: the source is inline or preview video, and the
                // tier is Premium when j_2.a(articleLockType, "LOCKED") holds and Meter otherwise.
                String str = mediaPreviewVideoDeepLinkData.isInline ? "Article Inline Video" : "Article Preview Video";
                String str2 = mediaPreviewVideoDeepLinkData.publishedDateTime;
                Long l = mediaPreviewVideoDeepLinkData.videoLength;
                String str3 = j_2.a(articleLockType, "LOCKED") ? "Premium" : "Meter";
                String str4 = videoCta.text;
                viewModel.leadBoxInteractionFactory.trackSubscriptionCtaClick(valueOf, str, str2, l, str3, str4);
                // A CTA whose type passes j_2.a against LOGIN leads to the login deep link; every
                // other type goes to the offer screen.
                boolean isLoginCta = j_2.a(videoCta.type, "LOGIN");
                if (isLoginCta) {
                    Openable.DeepLinkOpenable toDeepLinkAction = DeepLinks.toDeepLinkAction(new LoginFlowControllerDeepLinkData("Video", false, null, false, 30));
                    Context requireContext = fragment.requireContext();
                    j_2.d(requireContext, "requireContext()");
                    NavigationHelper.navigate(toDeepLinkAction, requireContext, null, 6);
                } else {
                    // Example: when the lock type satisfies j_2.a against LOCKED, the offer screen
                    // gets Digital Premium; any other lock type gets Digital Meter.
                    fragment.openOfferScreen(j_2.a(articleLockType, "LOCKED") ? "Digital Premium" : "Digital Meter");
                }
            } else {
                j_2.m("videoDeepLinkData");
                throw null;
            }
        } else {
            j_2.m("videoDeepLinkData");
            throw null;
        }
    }
}
