/*
 * Pairs a ConstraintLayout root with the binding of a layout included inside it, so callers reach
 * the inner views through includedBinding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import videolock.ContentBinding;

public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Kept as a nested binding object rather than flattened into fields of this class.
     */
    @NonNull
    public final ContentBinding includedBinding;

    public IncludedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ContentBinding includedBinding) {
        this.rootView = rootView;
        this.includedBinding = includedBinding;
    }

    /** The nudge's included layout, as the video-feed nudge screen names it */
    @NonNull
    public ContentBinding getLayoutSubscriptionNudge() {
        return includedBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
