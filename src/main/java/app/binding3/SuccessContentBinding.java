/*
 * Binding of the payment-success part of the payment status screen: the done button, the frame
 * that lists the plan's features, the feature title, the header and the sub-head, under a
 * ConstraintLayout root. The screen looks the views up and passes them in.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SuccessContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnDone;
    @NonNull
    public final LinearLayout featuresFrameLayout;
    @NonNull
    public final TextView textFeatureTitle;
    @NonNull
    public final TextView textViewHeader;
    @NonNull
    public final TextView textViewSubHead;

    public SuccessContentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone,
            @NonNull LinearLayout featuresFrameLayout, @NonNull TextView textFeatureTitle,
            @NonNull TextView textViewHeader, @NonNull TextView textViewSubHead) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.featuresFrameLayout = featuresFrameLayout;
        this.textFeatureTitle = textFeatureTitle;
        this.textViewHeader = textViewHeader;
        this.textViewSubHead = textViewSubHead;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
