/*
 * Sets the e-paper detail screen's left page arrow to visible or gone when run, using the
 * visibility requested at construction and the pager's current page.
 */
package app.observers;

import android.view.View;

import app.databinding2.ImageViewerBinding;

import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowVisibilityRunnable implements Runnable {
    public final EpaperDetailFragment fragment;
    public final boolean visible;

    public ArrowVisibilityRunnable(EpaperDetailFragment epaperDetailFragment, boolean visible) {
        this.fragment = epaperDetailFragment;
        this.visible = visible;
    }

    @Override
    public final void run() {
        EpaperDetailFragment fragment = this.fragment;
        boolean visible = this.visible;
        ImageViewerBinding binding = fragment.binding;
        // binding must already be assigned when the runnable executes; otherwise the helper throws
        // naming it.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View ivLeftArrow = binding.leftArrow;
        boolean show;
        if (visible) {
            ImageViewerBinding currentBinding = fragment.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The left arrow is hidden on the first page.
            show = currentBinding.viewPager.getCurrentItem() != 0;
        } else {
            // A false request always hides the arrow, whatever page is showing.
            show = false;
        }
        // GONE rather than INVISIBLE, so the hidden arrow takes no layout space.
        ivLeftArrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
