/*
 * Wraps a FrameLayout root around a VideoCategoryBinding for the content inside it, with both
 * passed in already built.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The video item's views are reached through this; VideoCategoryBinding.bind can produce it.
     */
    @NonNull
    public final VideoCategoryBinding contentBinding;

    public FrameBinding(@NonNull FrameLayout rootView, @NonNull VideoCategoryBinding contentBinding) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
