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
    public final AppCompatImageView imgClose;
    @NonNull
    public final ImageView imageCard;
    @NonNull
    public final MaterialButton buttonAction1;
    @NonNull
    public final MaterialButton buttonAction2;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arguments are positional, and several share a type. The two MaterialButtons must come
     * primary first, and subtitle comes before title. Mixing up either pair still compiles but
     * wires the wrong views.
     */
    public PromoCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton buttonAction1,
        @NonNull MaterialButton buttonAction2,
        @NonNull ImageView imageCard,
        @NonNull AppCompatImageView imgClose,
        @NonNull TextView textSubtitle,
        @NonNull TextView textTitle
    ) {
        this.rootView = rootView;
        this.buttonAction1 = buttonAction1;
        this.buttonAction2 = buttonAction2;
        this.imageCard = imageCard;
        this.imgClose = imgClose;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is the view to attach to a parent or display. The other fields are its
        // descendants.
        return rootView;
    }
}
