/*
 * Holds a ConstraintLayout root and its button, image and text children, all handed in by the
 * caller; no view lookup or check happens here.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stored under its concrete Material type, as is textView, so callers can use MaterialButton
     * and MaterialTextView methods without casting.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialTextView textView;

    public ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button, @NonNull ImageView imageView,
    @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    /** The read-more button, as the video feed's image row names it */
    @NonNull
    public MaterialButton getBtnReadMore() {
        return button;
    }

    /** The picture, as the video feed's image row names it */
    @NonNull
    public ImageView getImageViewDetail() {
        return imageView;
    }

    /** The share text, as the video feed's image row names it */
    @NonNull
    public MaterialTextView getTextviewShare() {
        return textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
