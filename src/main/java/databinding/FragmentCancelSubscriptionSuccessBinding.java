/*
 * View binding of fragment_cancel_subscription_success: the cancel's header and detail texts, its
 * button, the error panel, the content and error groups and the spinner, in the order the screen
 * binds them.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding4.ErrorLayoutBinding;

import com.google.android.material.button.MaterialButton;

/**
 * A holder of views found by its caller; all fields are final and set once by the constructor.
 */
public final class FragmentCancelSubscriptionSuccessBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton btnCancelMembership;
    /**
     * A nested binding: the error panel's views sit behind its own fields, not in this class.
     */
    @NonNull
    public final ErrorLayoutBinding errorLayout;
    /**
     * Each Group toggles the visibility of the views it references together.
     */
    @NonNull
    public final Group groupContent;
    @NonNull
    public final Group groupError;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textViewHeader;
    @NonNull
    public final TextView textViewSubHead;

    /**
     * Order matters here. groupContent and groupError are both Groups, and the header and sub-head
     * are both TextViews, so a swapped pair compiles and fills the wrong field.
     */
    public FragmentCancelSubscriptionSuccessBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnCancelMembership, @NonNull ErrorLayoutBinding errorLayout,
            @NonNull Group groupContent, @NonNull Group groupError, @NonNull ProgressBar progressBar,
            @NonNull TextView textViewHeader, @NonNull TextView textViewSubHead) {
        this.rootView = rootView;
        this.btnCancelMembership = btnCancelMembership;
        this.errorLayout = errorLayout;
        this.groupContent = groupContent;
        this.groupError = groupError;
        this.progressBar = progressBar;
        this.textViewHeader = textViewHeader;
        this.textViewSubHead = textViewSubHead;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout; the same root object comes back
     * on each call.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
