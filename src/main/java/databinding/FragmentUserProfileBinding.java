/*
 * View binding of fragment_user_profile (the edit-profile form): the gender, save, skip and close
 * buttons, the name field, the intro text, the photo with its upload progress and the date of
 * birth, as UserProfileFragment binds them by hand.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the edit-profile form as final fields, so the fragment reaches each one
 * without a lookup of its own. Unlike the bindings with inflate or bind, this class finds nothing
 * itself: whoever calls the constructor must already have every view, and getRoot hands back the
 * scroll view that contains them all.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final MaterialButton btnGenderFemale;
    @NonNull
    public final MaterialButton btnGenderMale;
    @NonNull
    public final MaterialButton btnGenderOther;
    @NonNull
    public final MaterialButton btnUpdateProfile;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final EditText editTextName;
    @NonNull
    public final TextView introProfileTextView;
    @NonNull
    public final ImageView photoImageView;
    @NonNull
    public final ProgressBar progressBarImage;
    @NonNull
    public final MaterialButton skipButton;
    @NonNull
    public final TextView textViewDob;

    /**
     * Only stores the references it is given, in parameter order. Four parameters are
     * MaterialButtons, two are ImageViews and two are TextViews, so passing two of the same type
     * in swapped order still compiles and leaves, for example, btnGenderMale holding the female
     * button; keep each call in the order of this list.
     */
    public FragmentUserProfileBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnGenderFemale, @NonNull MaterialButton btnGenderMale,
            @NonNull MaterialButton btnGenderOther, @NonNull MaterialButton btnUpdateProfile,
            @NonNull ImageView closeBtn, @NonNull EditText editTextName,
            @NonNull TextView introProfileTextView, @NonNull ImageView photoImageView,
            @NonNull ProgressBar progressBarImage, @NonNull MaterialButton skipButton,
            @NonNull TextView textViewDob) {
        this.rootView = rootView;
        this.btnGenderFemale = btnGenderFemale;
        this.btnGenderMale = btnGenderMale;
        this.btnGenderOther = btnGenderOther;
        this.btnUpdateProfile = btnUpdateProfile;
        this.closeBtn = closeBtn;
        this.editTextName = editTextName;
        this.introProfileTextView = introProfileTextView;
        this.photoImageView = photoImageView;
        this.progressBarImage = progressBarImage;
        this.skipButton = skipButton;
        this.textViewDob = textViewDob;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The same ScrollView the constructor received, typed as ScrollView rather than View
        // through the covariant override, so callers need no cast.
        return rootView;
    }
}
