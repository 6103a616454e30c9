/*
 * Handles a long press on a profile view by starting PostActionStateUseCase in the fragment view
 * model's viewModelScope through gw.f_2.e.
 */
package profile.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valbeto.features.profile.ui.profile.ProfileFragment;

public final class ProfileLongClickListener implements View.OnLongClickListener {
    public final ProfileFragment fragment;

    public ProfileLongClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        wv.j_2.e(profileFragment, "this$0");
        ProfileViewModel2 viewModel = profileFragment.getViewModel();
        viewModel.getClass();
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        gw.f_2.e(ViewModelKt.getViewModelScope(viewModel), null, 0, new PostActionStateUseCase(viewModel, null), 3);
        return true;
    }
}
