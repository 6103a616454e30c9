/*
 * View binding of one row of the QR info list: the step's image, title and subtitle, and the arrow
 * to the next step that the adapter hides on the last row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;

/**
 * Holds no state beyond the views, so each inflated row gets its own binding, and the fields are
 * fixed at bind time.
 */
public final class QrInfoItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageInfo;
    @NonNull
    public final ImageView imageNextStep;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;

    public QrInfoItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageInfo,
            @NonNull ImageView imageNextStep, @NonNull TextView textTitle,
            @NonNull TextView textSubtitle) {
        this.rootView = rootView;
        this.imageInfo = imageInfo;
        this.imageNextStep = imageNextStep;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters, then adds the
        // view itself when asked, so bind always gets the row's own root.
        View root = inflater.inflate(R.layout.qr_info_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrInfoItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id before searching, so when the block is left early, id names
        // the first view not found, checked in the order image_info, image_next_step, text_title,
        // text_subtitle.
        int id;
        missingId: {
            id = R.id.image_info;
            // Searches the views below the root but not the root itself.
            ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageInfo == null) {
                break missingId;
            }
            id = R.id.image_next_step;
            ImageView imageNextStep = ViewBindings.findChildViewById(rootView, id);
            if (imageNextStep == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.text_subtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the row's root is not a ConstraintLayout.
            return new QrInfoItemLayoutBinding((ConstraintLayout) rootView, imageInfo, imageNextStep,
                    textTitle, textSubtitle);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view; for example it ends in id/text_title when only the title is not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
