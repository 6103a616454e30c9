/*
 * Holds a shimmer layout as a binding that does no lookup of its own. LoadingRetryBinding builds
 * it by passing one ShimmerLayout as both the root and the inner view, so both fields can be the
 * same object.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ShimmerBinding implements ViewBinding {
    @NonNull
    public final ShimmerLayout rootView;
    @NonNull
    public final ShimmerLayout innerShimmerLayout;

    public ShimmerBinding(@NonNull ShimmerLayout rootView, @NonNull ShimmerLayout innerShimmerLayout) {
        this.rootView = rootView;
        this.innerShimmerLayout = innerShimmerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
