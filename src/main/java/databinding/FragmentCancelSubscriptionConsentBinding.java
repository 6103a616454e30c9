/*
 * View binding of fragment_cancel_subscription_consent: the cancel and not-now buttons, the error
 * panel, the content and error groups, the toolbar, the list of what cancelling means and the
 * spinner, in the order the screen binds them.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding4.ErrorLayoutBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Holds views that its caller finds and passes in. There is no inflate or bind here, and every
 * field is final, so the set of views is fixed at construction.
 */
public final class FragmentCancelSubscriptionConsentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton btnCancelMembership;
    @NonNull
    public final MaterialButton btnNotNow;
    /**
     * A nested binding rather than a view: the error panel's own views are reached through its
     * fields, and its root through getRoot.
     */
    @NonNull
    public final ErrorLayoutBinding errorLayout;
    /**
     * As ConstraintLayout Groups, these two switch the visibility of all the views they reference
     * at once.
     */
    @NonNull
    public final Group groupContent;
    @NonNull
    public final Group groupError;
    @NonNull
    public final MaterialToolbar materialToolbar;
    @NonNull
    public final LinearLayout pointerLinearLayout;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Arguments are positional. The two buttons sit side by side with the same type, and so do the
     * two groups, so swapping either pair still compiles but puts the wrong view in each field.
     */
    public FragmentCancelSubscriptionConsentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnCancelMembership, @NonNull MaterialButton btnNotNow,
            @NonNull ErrorLayoutBinding errorLayout, @NonNull Group groupContent, @NonNull Group groupError,
            @NonNull MaterialToolbar materialToolbar, @NonNull LinearLayout pointerLinearLayout,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.btnCancelMembership = btnCancelMembership;
        this.btnNotNow = btnNotNow;
        this.errorLayout = errorLayout;
        this.groupContent = groupContent;
        this.groupError = groupError;
        this.materialToolbar = materialToolbar;
        this.pointerLinearLayout = pointerLinearLayout;
        this.progressBar = progressBar;
    }

    /**
     * Returns the CoordinatorLayout type rather than View, so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
