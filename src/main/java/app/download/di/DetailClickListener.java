/*
 * Routes a click to one of four handlers chosen by kind, casting target and extra to each
 * handler's types. Kind 0 opens the date-of-birth dialog on the profile screen, starting from the
 * date currently shown. The remaining kinds hand off to a media play icon, a media item in an
 * adapter, and the read-free button of a paywall dialog. The dialog opened here is later confirmed
 * through ActionClickListener kind 0, which fills in its result.
 */
package app.download.di;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.valbeto.features.login.ui.profile.UserProfileFragment;
import com.valbeto.features.newsfeed.databinding.LayoutDetailMediaBinding;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewHolder;
import com.valbeto.features.newsfeed.detail.ui.liveblog.MyComponentAdapter;
import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallNudgeDialogFragment;
import com.valbeto.libraries.actions.data.PaywallNudgeDeepLinkData;

import databinding.FragmentUserProfileBinding;
import app.ui.render.ImageViewHolder;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; {@code kind} selects which handler runs.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DetailClickListener(int kind, Object target, Object extra) {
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
                UserProfileFragment userProfileFragment = (UserProfileFragment) target;
                FragmentUserProfileBinding scrollButtonsBinding = (FragmentUserProfileBinding) extra;
                UserProfileFragment.Companion companion = UserProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(userProfileFragment, "this$0");
                Intrinsics.checkNotNullParameter(scrollButtonsBinding, "$this_run");
                // pickerHelper holds the last dialog opened from this screen. One that exists but
                // is no longer visible is simply replaced below.
                Fragment pickerHelper = userProfileFragment.getPickerHelper();
                // Only one date of birth dialog at a time
                if (pickerHelper != null && pickerHelper.isVisible()) {
                    return;
                }
                DobDialogFragment.Companion companion2 = DobDialogFragment.Companion;
                // The current text is passed under the key dob_value exactly as displayed.
                String dobValue = scrollButtonsBinding.textViewDob.getText().toString();
                companion2.getClass();
                Intrinsics.checkNotNullParameter(dobValue, "dobValue");
                DobDialogFragment dobDialogFragment = new DobDialogFragment();
                dobDialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("dob_value", dobValue)));
                // Stored so that the visibility check above finds this dialog on later clicks.
                userProfileFragment.setPickerHelper(dobDialogFragment);
                // Shown through the child fragment manager, so the dialog belongs to the profile
                // fragment, with the tag DateOfBirthDialog.
                dobDialogFragment.show(userProfileFragment.getChildFragmentManager(), "DateOfBirthDialog");
                return;
            case 1:
                NewsDetailViewHolder.onMediaPlayIconClick((LayoutDetailMediaBinding) target, (NewsDetailViewHolder) extra, it);
                return;
            case 2:
                MyComponentAdapter.dispatchMediaItemClick((MyComponentAdapter) target, (ImageViewHolder) extra, it);
                return;
            default:
                // Any kind from 3 upward lands on the paywall handler.
                PaywallNudgeDialogFragment.onReadFreeClicked((PaywallNudgeDialogFragment) target, (PaywallNudgeDeepLinkData) extra, it);
                return;
        }
    }
}
