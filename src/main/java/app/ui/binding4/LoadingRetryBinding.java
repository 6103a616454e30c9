/*
 * Binds an already inflated loading-and-retry layout. It looks up five child views in a fixed
 * order and, if one is absent, throws with the name of the first missing ID. The shimmer child is
 * wrapped in its own ShimmerBinding, so callers reach it as a nested binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * LoadingRetryBinding.java - ViewBinding class for a loading and error layout.
 *
 * This class manages UI components used for loading and an error state.
 * Includes:
 * - Shimmer layout for loading animation
 * - ProgressBar for showing loading progress
 * - Retry button
 * - Error message Text View
 */
public final class LoadingRetryBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to ConstraintLayout; bind throws a ClassCastException
     * for any other root type.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView errorMessageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton retryButton;
    /**
     * A nested binding built from the shimmer child, so callers reach the view itself through
     * shimmerLayout.getRoot().
     */
    @NonNull
    public final ShimmerBinding shimmerLayout;

    public LoadingRetryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView errorMessageText, @NonNull ProgressBar progressBar,
            @NonNull MaterialButton retryButton, @NonNull ShimmerBinding shimmerLayout) {
        this.rootView = rootView;
        this.errorMessageText = errorMessageText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingRetryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The barrier is only checked for presence and is not stored, but its absence still
            // makes bind throw.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.error_msg;
            TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.retry_button;
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // The shimmer child is fetched as a plain View and then cast. A view with this ID that
            // is not a ShimmerLayout therefore throws a ClassCastException rather than the
            // missing-view exception.
            id = R.id.shimmer_layout;
            View _shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (_shimmerLayout == null) {
                break missingId;
            }
            ShimmerLayout shimmerLayout1 = (ShimmerLayout) _shimmerLayout;
            // The same ShimmerLayout fills both fields of the nested binding, because the shimmer
            // view is both its root and its only bound view.
            ShimmerBinding shimmerLayout = new ShimmerBinding(shimmerLayout1, shimmerLayout1);

            return new LoadingRetryBinding((ConstraintLayout) rootView, errorMessageText,
                    progressBar, retryButton, shimmerLayout);
        }
        // id still holds the last ID tried, for example retry_button when that lookup fails. The
        // message therefore names exactly one missing view, even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
