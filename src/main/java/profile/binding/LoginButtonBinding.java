/*
 * View-binding holder for a ConstraintLayout root holding an image view and a MaterialButton for
 * login. The constructor takes the image view first, the root second and the button third, so
 * callers must pass them in that order.
 */
package profile.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LoginButtonBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final MaterialButton loginButton;
    @NonNull
    public final ConstraintLayout root;

    public LoginButtonBinding(@NonNull AppCompatImageView imageView2, @NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton) {
        this.root = constraintLayout;
        this.loginButton = materialButton;
        this.imageView = imageView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
