/*
 * Handles two kinds of click on the user profile screen. Kind 0 forwards to the fragment's
 * back-press callback. Any other kind records the gender matching the clicked button's id in the
 * fragment's pendingInput and posts a copy of the current profile with that gender. The value
 * stored in pendingInput is what ProfileClickListener later sends when saving.
 */
package app.download.di;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.login.ui.profile.UserProfileFragment;

import login.remote.UserProfileData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the user profile screen; {@code kind} selects back navigation or gender choice.
 */
public final class GenderClickListener implements View.OnClickListener {
    public final int kind;
    public final UserProfileFragment fragment;

    public GenderClickListener(UserProfileFragment userProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = userProfileFragment;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        UserProfileFragment userProfileFragment = this.fragment;
        switch (kind) {
            case 0:
                UserProfileFragment backFragment = userProfileFragment;
                UserProfileFragment.Companion companion = UserProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(backFragment, "this$0");
                // Passes the clicked view on to backPressCallback unchanged.
                backFragment.getBackPressCallback().onClick(it);
                return;
            default:
                UserProfileFragment genderFragment = userProfileFragment;
                UserProfileFragment.Companion companion2 = UserProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(genderFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "view");
                // An id that matches none of the three buttons leaves pendingInput as it was, and
                // the previous gender is posted again.
                int id = it.getId();
                if (id == R.id.btn_gender_male) {
                    genderFragment.setPendingInput("Male");
                } else if (id == R.id.btn_gender_female) {
                    genderFragment.setPendingInput("Female");
                } else if (id == R.id.btn_gender_other) {
                    genderFragment.setPendingInput("Other");
                }
                UserProfileViewModel viewModel = genderFragment.getViewModel();
                String gender = genderFragment.getPendingInput();
                viewModel.getClass();
                // Throws when pendingInput is still null, which happens only when no gender was
                // ever stored and the id matched no button.
                Intrinsics.checkNotNullParameter(gender, "gender");
                MutableLiveData<UserProfileData> mutableLiveData = viewModel.mutableUserProfileData;
                UserProfileData value = mutableLiveData.getValue();
                // copy$default with mask 7 keeps the first three fields of the current value and
                // replaces only the fourth, the gender. With no current value, null is posted.
                // postValue hands the value to the main thread later, so a read straight after
                // this line still sees the old value.
                mutableLiveData.postValue(value != null ? value.copy(value.getName(), value.getPic(), value.getDob(), gender) : null);
                return;
        }
    }
}
