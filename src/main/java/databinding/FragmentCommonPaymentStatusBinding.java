/*
 * View binding of fragment_common_payment_status: the error panel, the error, failure and success
 * groups, the failure and success parts and the spinner, in the order the payment status screen
 * binds them.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.binding3.FailureContentBinding;
import app.binding3.SuccessContentBinding;
import app.ui.binding4.ErrorLayoutBinding;

/**
 * Holds views that its caller finds and passes in, each in a final field set once, with the
 * failure and success parts as nested bindings.
 */
public final class FragmentCommonPaymentStatusBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ErrorLayoutBinding errorLayout;
    /**
     * Each of these three Groups switches the visibility of the views it references together.
     */
    @NonNull
    public final Group groupError;
    @NonNull
    public final Group groupFailueContent;
    @NonNull
    public final Group groupSuccessContent;
    /**
     * Nested bindings: the views of the failure and success parts are reached through their own
     * fields rather than from this class.
     */
    @NonNull
    public final FailureContentBinding paymentFailureLayout;
    @NonNull
    public final SuccessContentBinding paymentSuccessLayout;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The three Groups arrive in a row with the same type, so their order is the only guard. It
     * must be error, then failure, then success, or the wrong group ends up in each field.
     */
    public FragmentCommonPaymentStatusBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ErrorLayoutBinding errorLayout, @NonNull Group groupError,
            @NonNull Group groupFailueContent, @NonNull Group groupSuccessContent,
            @NonNull FailureContentBinding paymentFailureLayout,
            @NonNull SuccessContentBinding paymentSuccessLayout, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.groupError = groupError;
        this.groupFailueContent = groupFailueContent;
        this.groupSuccessContent = groupSuccessContent;
        this.paymentFailureLayout = paymentFailureLayout;
        this.paymentSuccessLayout = paymentSuccessLayout;
        this.progressBar = progressBar;
    }

    /**
     * Returns the root as a CoordinatorLayout, so no cast is needed.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
