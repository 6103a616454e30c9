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
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arguments are positional, and subtitleText comes before titleText even though both are
     * TextViews. Swapping them still compiles but binds each text to the wrong view.
     */
    public VelsaVexBinding(
        @NonNull ImageView cardImage,
        @NonNull TextView subtitleText,
        @NonNull TextView titleText,
        @NonNull AppCompatImageView closeButton,
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton actionButton
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardImage = cardImage;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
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
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_action);
        if (actionButton != null) {
            viewId = R.id.image_card;
            ImageView cardImage = (ImageView) ViewBindings.findChildViewById(view, R.id.image_card);
            if (cardImage != null) {
                viewId = R.id.img_close;
                AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_close);
                if (closeButton != null) {
                    viewId = R.id.text_subtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.text_subtitle);
                    if (subtitleText != null) {
                        viewId = R.id.text_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.text_title);
                        if (titleText != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's
                            // top-level element must be one or this line throws
                            // ClassCastException.
                            return new VelsaVexBinding(cardImage, subtitleText, titleText, closeButton, (ConstraintLayout) view, actionButton);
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
    public View getRoot() {
        return rootView;
    }
}
