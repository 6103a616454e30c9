/*
 * One View.OnClickListener type stands in for six click handlers, picked by kind; owner and
 * payload are the two objects the chosen handler needs and are cast back on each click. Kinds 0 to
 * 2 forward to static handlers on news-detail and paywall classes, kind 3 handles a profile
 * rewards banner, kind 4 reports an article's position, and the default starts a share spinner on
 * a video page. A kind paired with the wrong owner or payload types throws ClassCastException only
 * when clicked.
 */
package com.valbeto.features.newsfeed.detail.ui;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelKt;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.newsfeed.databinding.LayoutDetailCarouselBinding;
import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallBlockerViewHolder;
import com.valbeto.features.profile.ui.profile.ProfileFragment;
import com.valbeto.features.profile.ui.profile.RewardsAction;
import com.valbeto.features.profile.ui.profile.RewardsBanner;
import com.valbeto.libraries.newscommonmodels.detail.data.CtaData;

import kotlin.jvm.functions.Function2;

import profile.ProfileViewModel;
import profile.ui.RewardBannerClickedAction;

import usecase.PostActionStateUseCase;

import app.video.ArticleViewHolder;
import videofeed.VideoViewHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 4 runs the video share branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DetailClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        Drawable drawable;
        // kind selects which of the merged click handlers runs
        switch (this.kind) {
            case 0:
                // The adapter's static handler receives the use case and the clicked view; nothing
                // else about the click is passed.
                NewsDetailRecyclerViewAdapter.forwardMediaShareClickU((NewsDetailRecyclerViewAdapter) this.owner, (PostActionStateUseCase) this.payload, view);
                return;
            case 1:
                NewsDetailViewHolder newsDetailViewHolder = (NewsDetailViewHolder) this.owner;
                // The binding is passed before the holder, the reverse of how they are stored in
                // payload and owner.
                NewsDetailViewHolder.onCarouselShareClick((LayoutDetailCarouselBinding) this.payload, newsDetailViewHolder, view);
                return;
            case 2:
                PaywallBlockerViewHolder.onBuyMembershipClicked((PaywallBlockerViewHolder) this.owner, (CtaData) this.payload, view);
                return;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                RewardsBanner rewardsBanner = (RewardsBanner) this.payload;
                ProfileViewModel profileViewModel = profileFragment.getViewModel();
                RewardsAction rewardsAction = rewardsBanner.action;
                // A banner without an action ignores the click; otherwise
                // RewardBannerClickedAction is built with the view model, action and banner and
                // passed to BuildersKt.launch with the view model's scope.
                if (rewardsAction != null) {
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RewardBannerClickedAction(profileViewModel, rewardsAction, rewardsBanner, null));
                    return;
                }
                return;
            case 4:
                ((Function2) this.owner).invoke(Integer.valueOf(((ArticleViewHolder) this.payload).getBindingAdapterPosition()), Boolean.FALSE);
                return;
            default:
                VideoViewHolder videoViewHolder = (VideoViewHolder) this.owner;
                Function2 function2 = (Function2) this.payload;
                // The progress drawable is loaded once per holder and kept in placeholder; later
                // clicks reuse and restart the same instance.
                Drawable drawable2 = videoViewHolder.placeholder;
                if (drawable2 == null) {
                    drawable = AppCompatResources.getDrawable(videoViewHolder.binding.shareButton.getContext(), R.drawable.avd_progress_indeterminate_circular);
                } else {
                    drawable = drawable2;
                }
                videoViewHolder.placeholder = drawable;
                // The cast assumes the loaded drawable is Animatable; the null check only covers
                // getDrawable returning null.
                Animatable animatable = (Animatable) drawable;
                if (animatable != null) {
                    animatable.start();
                }
                // The spinner becomes the share button's top compound drawable, and the other
                // three sides are cleared.
                videoViewHolder.binding.shareButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, videoViewHolder.placeholder, (Drawable) null, (Drawable) null);
                videoViewHolder.shouldRestorePosition = true;
                // The callback gets the holder's current adapter position and whether the share
                // nudge was shown, e.g. (5, true).
                function2.invoke(Integer.valueOf(videoViewHolder.getBindingAdapterPosition()), videoViewHolder.shareNudgeShown);
                return;
        }
    }
}
