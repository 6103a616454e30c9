/*
 * Holds typed references to a promo card's views: the root ConstraintLayout, primary and secondary
 * buttons, image, close icon, title and subtitle. Unlike VelsaVexBinding, it has no inflate
 * method here, so whoever builds it must find each view and pass it in.
 */
package cardui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PromoCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final ImageView image;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arguments are positional, and several share a type. The two MaterialButtons must come
     * primary first, and subtitle comes before title. Mixing up either pair still compiles but
     * wires the wrong views.
     */
    public PromoCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton primaryButton,
        @NonNull MaterialButton secondaryButton,
        @NonNull ImageView image,
        @NonNull AppCompatImageView closeImage,
        @NonNull TextView subtitle,
        @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.image = image;
        this.closeImage = closeImage;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the view to attach to a parent or display. The other fields are its
        // descendants.
        return rootView;
    }
}
