/*
 * One click listener class serves three screens: kind chooses the branch in onClick, and owner,
 * extra and data hold that branch's captured objects, which are cast back on each click. The
 * preview video branch tracks the subscription CTA in the same way CtaClickListener does, then
 * only navigates up. The video card branch reports to the holder's subscriptionCtaClickListener
 * and navigates up. The generic card branch sends a CardClicked message.
 */
package media.preview.listeners;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.ViewKt;

import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment;
import com.valbeto.libraries.actions.data.MediaPreviewVideoDeepLinkData;
import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType1;
import com.valbeto.libraries.velsavex.viewholder.ActionProp;

import app.video.VideoViewHolder;
import app.subscription.VideoCtaData;
import app.util.CardAction;
import app.paging.adapter.MessageViewHolder;
import app.velsavex.listeners.BaseCardViewHolder;
import app.velsavex.listeners.Type1CardViewHolder;
import mediabinding.PlayerScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickHandler implements View.OnClickListener {
    // 0: preview video CTA, 1: video card CTA, otherwise: generic card click
    public final int kind;
    /**
     * What owner, extra and data hold depends on kind; an object of the wrong type throws
     * ClassCastException at its cast in onClick.
     */
    public final Object owner;
    public final Object extra;
    public final Object data;

    public PreviewClickHandler(Object owner, Object extra, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Fixes kind to 1 and stores the CTA in data and the lock type in extra, which matches the
     * casts in case 1.
     */
    public PreviewClickHandler(VideoViewHolder holder, VideoCtaData videoCta, String articleLockType) {
        this.kind = 1;
        this.owner = holder;
        this.data = videoCta;
        this.extra = articleLockType;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        // This is the default tier label; only case 1 uses it, changing it to Meter when the lock
        // type fails Intrinsics.areEqual against LOCKED.
        String str = "Premium";
        switch (i) {
            case 0:
                MediaPreviewVideoFragment mediaPreviewVideoFragment = (MediaPreviewVideoFragment) this.owner;
                String articleLockType = (String) this.extra;
                VideoCtaData videoCta = (VideoCtaData) this.data;
                Intrinsics.checkNotNullParameter(mediaPreviewVideoFragment, "this$0");
                Intrinsics.checkNotNullParameter(articleLockType, "$articleLockType");
                Intrinsics.checkNotNullParameter(videoCta, "$videoCtaData");
                MediaPreviewVideoViewModel viewModel = mediaPreviewVideoFragment.getViewModel();
                MediaPreviewVideoDeepLinkData mediaPreviewVideoDeepLinkData = mediaPreviewVideoFragment.videoDeepLinkData;
                // If videoDeepLinkData is unset, Intrinsics.throwUninitializedPropertyAccessException runs and throw null ends the click before
                // anything is tracked.
                if (mediaPreviewVideoDeepLinkData != null) {
                    String valueOf = String.valueOf(mediaPreviewVideoDeepLinkData.getContentId());
                    mediaPreviewVideoDeepLinkData = mediaPreviewVideoFragment.videoDeepLinkData;
                    if (mediaPreviewVideoDeepLinkData != null) {
                        String contentType = mediaPreviewVideoDeepLinkData.isInline() ? "Article Inline Video" : "Article Preview Video";
                        String publishedDateTime = mediaPreviewVideoDeepLinkData.getPublishedDateTime();
                        Long videoLength = mediaPreviewVideoDeepLinkData.getVideoLength();
                        String lockType = Intrinsics.areEqual(articleLockType, "LOCKED") ? "Premium" : "Meter";
                        String ctaText = videoCta.text;
                        viewModel.getSubscriptionTelemetry().trackLockedVideoCtaClicked(valueOf, contentType, publishedDateTime, videoLength, lockType, ctaText);
                        PlayerScreenBinding playerScreenBinding = mediaPreviewVideoFragment.binding;
                        Intrinsics.checkNotNull(playerScreenBinding);
                        FrameLayout root = playerScreenBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        // After tracking, the preview is closed by navigating up from the player
                        // screen's root view, instead of opening login or offers.
                        ViewKt.findNavController(root).navigateUp();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoDeepLinkData");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("videoDeepLinkData");
                    throw null;
                }
            case 1:
                VideoViewHolder videoViewHolder2 = (VideoViewHolder) this.owner;
                VideoCtaData videoCta2 = (VideoCtaData) this.data;
                String str7 = (String) this.extra;
                Intrinsics.checkNotNullParameter(videoViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(videoCta2, "$videoCtaData");
                Intrinsics.checkNotNullParameter(str7, "$articleLockType");
                // Example: a holder at position 4 whose lock type passes Intrinsics.areEqual against LOCKED
                // reports (4, the CTA text, "Premium") before navigating up.
                int bindingAdapterPosition = videoViewHolder2.getBindingAdapterPosition();
                String ctaText = videoCta2.text;
                if (!Intrinsics.areEqual(str7, "LOCKED")) {
                    str = "Meter";
                }
                videoViewHolder2.subscriptionCtaClickListener.invoke(Integer.valueOf(bindingAdapterPosition), ctaText, str);
                ConstraintLayout constraintLayout = videoViewHolder2.binding.rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                ViewKt.findNavController(constraintLayout).navigateUp();
                return;
            default:
                MessageViewHolder type1CardViewHolder2 = (Type1CardViewHolder) this.owner;
                CardAction cardAction = (CardAction) this.extra;
                VelsaVexType1 data = (VelsaVexType1) this.data;
                Intrinsics.checkNotNullParameter(type1CardViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(cardAction, "$velsaVexAction");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The card's title goes into an ActionProp alongside the captured action, and the
                // holder's sendMessage receives the resulting CardClicked.
                type1CardViewHolder2.sendMessage(new BaseCardViewHolder.CardClicked(cardAction, new ActionProp(data.getTitle(), null)));
                return;
        }
    }
}
