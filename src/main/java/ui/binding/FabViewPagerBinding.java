/*
 * Holds typed references to a layout shaped like ViewPagerBinding's but with an
 * ExtendedFloatingActionButton added; the caller supplies every view and nothing is looked up
 * here.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabViewPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The floating action button is the only view this binding has beyond the root, image, pager
     * and title set of ViewPagerBinding.
     */
    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView titleView;

    public FabViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ExtendedFloatingActionButton  fab, @NonNull ImageView imageView, @NonNull ViewPager2 viewPager,
    @NonNull TextView titleView) {
        this.rootView = rootView;
        this.fab = fab;
        this.imageView = imageView;
        this.viewPager = viewPager;
        this.titleView = titleView;
    }

    /**
     * Gives back the ConstraintLayout root passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
