/*
 * Feeds two ProfileFragment streams selected by eventType. Stream 0 takes Event-wrapped booleans
 * and, on true, opens the news feed home. The other stream takes a list of RewardsBanner. It fills
 * the rewards item container, either reusing an inflated container or inflating rewardsStub with
 * layout_rewards, then shows the section and its divider only when the list is non-empty.
 */
package profile.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.settings.MainScreenBinding;
import app.deeplink6.Openable.DeepLinkOpenable;
import event.Event;
import app.support.DeepLinks;
import com.bhaskar.divyamarathi.R;
import com.valbeto.features.profile.ui.profile.ProfileFragment;
import com.valbeto.features.profile.ui.profile.RewardsBanner;
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData;
import tracking.NavigationHelper;

import java.util.List;

public final class RewardsObserver implements Observer {
    public final int eventType;
    public final ProfileFragment fragment;

    public RewardsObserver(ProfileFragment profileFragment, int i) {
        this.eventType = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch ( eventType ) {
            // 0 selects the onboarding-skip stream. Every other value is treated as the
            // rewards-list stream.
            case 0: {
                Fragment profileFragment = this.fragment;
                Event event = (Event) obj;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Boolean isskiponboardingcta1 = (Boolean) event.getContentIfNotHandled();
                // Both null and false do nothing. Only an explicit true navigates.
                if (isskiponboardingcta1 != null && isskiponboardingcta1.booleanValue()) {
                    DeepLinkOpenable dlo = DeepLinks.toDeepLinkAction(new NewsFeedHomeDeepLinkData("Profile Section", null, 6));
                    Context ctx = profileFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                    // The navigation_profile id is passed with the link alongside the source tag.
                    NavigationHelper.openDeepLink(dlo, ctx, (Integer) R.id.navigation_profile, 4);
                    return;
                }
                return;
            }
            // The cast assumes the LiveData emits a List of RewardsBanner, and the loop below
            // relies on it being non-null.
            default: {
                ProfileFragment profileFragment = this.fragment;
                List<RewardsBanner> list = (List<RewardsBanner>) obj;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                View v = profileFragment.getView();
                View cl2;
                // With no fragment view, cl2 stays null and the method falls through to the stub
                // path.
                if (v != null) {
                    cl2 = v.findViewById(R.id.rewards_container);
                } else {
                    cl2 = null;
                }
                // Fill the already inflated container, otherwise inflate it from the stub
                boolean filled = false;
                // Container already present: the old item views are removed first. Each emission
                // therefore replaces the shown banners instead of appending to them.
                if (cl2 != null) {
                    LinearLayout g2 = (LinearLayout) cl2.findViewById(R.id.layout_reward_item_container);
                    g2.removeAllViews();
                    for (RewardsBanner item : list) {
                        g2.addView(profileFragment.createRewardItemView(item));
                    }
                    filled = true;
                }
                // Container not found: inflate it from rewardsStub.
                if (!filled) {
                    MainScreenBinding this$02 = profileFragment.binding;
                    if (this$02 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewStub viewStub = this$02.rewardsStub.getViewStub();
                    // getViewStub() is null once the stub has been inflated. In that case the
                    // method returns here, and neither the section's visibility nor the divider's
                    // is updated for this list.
                    if (viewStub == null) {
                        return;
                    }
                    // The layout must be set before inflate(), because the stub inflates whatever
                    // resource it holds at that moment.
                    viewStub.setLayoutResource(R.layout.layout_rewards);
                    View root = viewStub.inflate();
                    LinearLayout layoutRewardItemContainer = (LinearLayout) root.findViewById(R.id.layout_reward_item_container);
                    for (RewardsBanner item : list) {
                        layoutRewardItemContainer.addView(profileFragment.createRewardItemView(item));
                    }
                    // Only a ConstraintLayout root is kept for the visibility step. Any other root
                    // type leaves cl2 null and skips that step.
                    if (root instanceof ConstraintLayout) {
                        cl2 = (ConstraintLayout) root;
                    } else {
                        cl2 = null;
                    }
                }
                if (cl2 != null) {
                    // An empty list still clears or inflates the container, then hides it. For
                    // example, a first emission of an empty list inflates layout_rewards and
                    // immediately sets it to GONE.
                    cl2.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // The divider follows the same non-empty rule as the container, so a null binding
                // here ends in the throw below.
                MainScreenBinding listView = profileFragment.binding;
                if (listView != null) {
                    View u = listView.dividerRewards;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(u, "binding.dividerRewards");
                    u.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
