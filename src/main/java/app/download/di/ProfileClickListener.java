/*
 * Handles two buttons on the user profile screen, chosen by kind. Kind 0 collects the entered
 * name, the shown date of birth and the gender last picked, then passes them to the view model as
 * one update. Any other kind opens the gallery picker. The listener holds the fragment directly
 * instead of an untyped target, so no casts are needed.
 */
package app.download.di;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valbeto.features.login.ui.profile.UserProfileFragment;

import databinding.FragmentUserProfileBinding;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener of the user profile screen; {@code kind} selects save or photo picking.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final UserProfileFragment fragment;

    public ProfileClickListener(UserProfileFragment userProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = userProfileFragment;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        UserProfileFragment userProfileFragment = this.fragment;
        switch (kind) {
            case 0:
                UserProfileFragment profileFragment = userProfileFragment;
                UserProfileFragment.Companion companion = UserProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Context requireContext = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The keyboard is hidden before the fields are read, using the clicked view.
                AppUtils.hideKeyboard(requireContext, it);
                FragmentUserProfileBinding nameBinding = profileFragment.getBinding();
                // Throws if the fragment's binding is null, so this branch expects the view to
                // still exist.
                Intrinsics.checkNotNull(nameBinding);
                Editable nameText = nameBinding.editTextName.getText();
                Intrinsics.checkNotNullExpressionValue(nameText, "binding.editTextName.text");
                // Both texts go through StringsKt.trim and are turned into plain Strings before being
                // sent.
                String name = kotlin.text.StringsKt.trim(nameText).toString();
                FragmentUserProfileBinding dobBinding = profileFragment.getBinding();
                Intrinsics.checkNotNull(dobBinding);
                CharSequence dobText = dobBinding.textViewDob.getText();
                Intrinsics.checkNotNullExpressionValue(dobText, "binding.textViewDob.text");
                String dob = kotlin.text.StringsKt.trim(dobText).toString();
                UserProfileViewModel viewModel = profileFragment.getViewModel();
                // pendingInput holds whatever gender GenderClickListener stored last. It is passed
                // on as it is, even when no gender button was pressed.
                String gender = profileFragment.getPendingInput();
                viewModel.getClass();
                // The new UpdateUserProfileCoroutine receives the view model, name, date of birth
                // and gender, and is passed to BuildersKt.launch together with the view model's scope,
                // which ties its work to the view model's lifetime.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateUserProfileCoroutineKt.updateUserProfileCoroutine(viewModel, name, dob, gender, continuation));
                return;
            default:
                UserProfileFragment pickerFragment = userProfileFragment;
                UserProfileFragment.Companion companion2 = UserProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(pickerFragment, "this$0");
                // Any kind other than 0 lands here.
                pickerFragment.openGalleryPicker();
                return;
        }
    }
}
