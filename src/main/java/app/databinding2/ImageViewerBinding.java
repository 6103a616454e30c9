/*
 * Base binding for an image viewer screen. It holds the toolbar, tab layout, pager, arrow icons,
 * floating button, progress bar and two nested bindings for the retry and message sections, plus
 * the bindable imageViewerModel. The super call declares two observed local fields, which the
 * implementation uses for the nested bindings' change notices. setImageViewerModel is abstract, so
 * the subclass must store the model, mark its dirty bit and request a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewer.ImageViewerViewModel;

import com.valbeto.libraries.androidcommons.imagezoom.ExtendedViewPager;

public abstract class ImageViewerBinding extends ViewDataBinding {

    public static final int DEFAULT_BINDING_INDEX = 0;
    @NonNull
    public final android.view.View actionBarView;

    /**
     * Written by setImageViewerModel and read by the implementation only when the floating button
     * is tapped, so it may be null at that moment.
     */
    @Bindable
    public ImageViewerViewModel imageViewerModel;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final android.widget.ImageView leftArrow;
    @NonNull
    public final android.widget.ImageView rightArrow;
    /**
     * Nested binding for the included message layout. The parent flushes its pending work from its
     * own executeBindings.
     */
    @NonNull
    public final LayoutMsgBinding msgLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Nested binding for the included retry layout, typed as TextContentBinding.
     */
    @NonNull
    public final TextContentBinding retryLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final ExtendedViewPager viewPager;

    public ImageViewerBinding(Object _bindingComponent, View _root, android.view.View actionBarView, com.google.android.material.floatingactionbutton.FloatingActionButton fab, android.widget.ImageView leftArrow, android.widget.ImageView rightArrow, LayoutMsgBinding msgLayout, android.widget.ProgressBar progressBar, TextContentBinding retryLayout, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.appbar.MaterialToolbar toolbar, ExtendedViewPager viewPager) {
        super(_bindingComponent, _root, 2);
        this.actionBarView = actionBarView;
        this.fab = fab;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.msgLayout = msgLayout;
        this.progressBar = progressBar;
        this.retryLayout = retryLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    public abstract void setImageViewerModel(@Nullable ImageViewerViewModel imageViewerModel);

    /** The reader's action bar, under the name its screen hides it by in landscape */
    @NonNull
    public android.view.View getActionbarview() {
        return actionBarView;
    }

    @NonNull
    public static ImageViewerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.bhaskar.divyamarathi.R.layout.fragment_epaper_detail, root, attachToRoot);
    }
}
