/*
 * Pairs a ConstraintLayout root with one icon ImageView and one TextView, all handed in
 * ready-made. getRoot() returns the layout.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLiveBlink;

    @NonNull
    public final TextView textTitle;

    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLiveBlink, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.ivLiveBlink = ivLiveBlink;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
