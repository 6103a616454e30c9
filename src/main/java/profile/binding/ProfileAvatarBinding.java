/*
 * View-binding holder pairing a ConstraintLayout root with the ImageView inside it; getRoot
 * returns that root so callers can attach the layout while reaching the image directly.
 */
package profile.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileAvatarBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout root;

    public ProfileAvatarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView2) {
        this.root = constraintLayout;
        this.imageView = imageView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
