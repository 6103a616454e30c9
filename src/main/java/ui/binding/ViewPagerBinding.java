/*
 * Holds typed references to the views of one inflated layout, a ConstraintLayout root with an
 * image, a ViewPager2 and a text view, all supplied ready-made by the caller.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView titleView;

    /**
     * The video detail's swipe-up hint, which its screen sets after binding.
     */
    public View slideUpTv;

    public ViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ViewPager2 viewPager,
    @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.viewPager = viewPager;
        this.titleView = titleView;
    }

    /**
     * Returns the stored root unchanged, which is how ViewBinding users attach or inspect the
     * layout as a whole.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
