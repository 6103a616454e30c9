/*
 * Binds a nudge layout. bind requires a continue button, an alert image and two text views under
 * the root, but keeps only the button and the root. The root is stored twice, as rootView and as
 * contentLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;

public final class NudgeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton continueButton;
    /**
     * This is the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public NudgeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NudgeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.btn_continue;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // The alert image and both text views are only checked for presence. They are not
            // kept, so callers cannot reach them through this binding.
            id = R.id.iv_nudge_alert;
            ImageView ivNudgeAlert = ViewBindings.findChildViewById(rootView, id);
            if (ivNudgeAlert == null) {
                break missingId;
            }

            // The root is cast here, between lookups, so a root that is not a ConstraintLayout
            // throws a ClassCastException before the text views are checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.text_view_sub_title;
            TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubTitle == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new NudgeBinding((ConstraintLayout) rootView, continueButton, contentLayout);
        }
        // id holds the last ID tried, so the message names the first required view that was
        // missing in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
