/*
 * Handles a long press on a profile view by starting ClickOnAppVersionCoroutine in the fragment view
 * model's viewModelScope through BuildersKt.launch.
 */
package profile.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valbeto.features.profile.ui.profile.ProfileFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileLongClickListener implements View.OnLongClickListener {
    public final ProfileFragment fragment;

    public ProfileLongClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        ProfileViewModel2 viewModel = profileFragment.getViewModel();
        viewModel.getClass();
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClickOnAppVersionCoroutine(viewModel).run(continuation));
        return true;
    }
}
