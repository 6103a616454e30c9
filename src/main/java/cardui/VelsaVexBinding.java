/*
 * Inflates the item_generic_card_type_1 layout and looks up its button, image, close icon,
 * subtitle and title by id, in a fixed order. Once all five are found, it wraps them with the root
 * in a binding that exposes typed references. If a lookup fails, it stops at once and reports the
 * resource name of the id it could not find.
 */
package cardui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;

public final class VelsaVexBinding implements ViewBinding {
    @NonNull
    public final MaterialButton buttonAction;
    @NonNull
    public final ImageView imageCard;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arguments are positional, and textSubtitle comes before textTitle even though both are
     * TextViews. Swapping them still compiles but binds each text to the wrong view.
     */
    public VelsaVexBinding(
        @NonNull ImageView imageCard,
        @NonNull TextView textSubtitle,
        @NonNull TextView textTitle,
        @NonNull AppCompatImageView imgClose,
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton buttonAction
    ) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.imageCard = imageCard;
        this.imgClose = imgClose;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @NonNull
    public static VelsaVexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root itself.
        View view = inflater.inflate(R.layout.item_generic_card_type_1, parent, false);
        // viewId always holds the id currently being looked up, so the exception names the first
        // missing view. For example, if image_card is absent, the message names image_card rather
        // than button_action.
        int viewId = R.id.button_action;
        MaterialButton buttonAction = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_action);
        if (buttonAction != null) {
            viewId = R.id.image_card;
            ImageView imageCard = (ImageView) ViewBindings.findChildViewById(view, R.id.image_card);
            if (imageCard != null) {
                viewId = R.id.img_close;
                AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_close);
                if (imgClose != null) {
                    viewId = R.id.text_subtitle;
                    TextView textSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_subtitle);
                    if (textSubtitle != null) {
                        viewId = R.id.text_title;
                        TextView textTitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_title);
                        if (textTitle != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's
                            // top-level element must be one or this line throws
                            // ClassCastException.
                            return new VelsaVexBinding(imageCard, textSubtitle, textTitle, imgClose, (ConstraintLayout) view, buttonAction);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
