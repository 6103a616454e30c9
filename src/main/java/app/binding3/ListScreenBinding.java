/*
 * Holds a list screen's views: a RecyclerView, a toolbar, a progress bar and a RelativeLayout, all
 * under a CoordinatorLayout root that getRoot() returns.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CoordinatorLayout root;
    /**
     * A RelativeLayout separate from root; getRoot() never returns it.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Callers pass root, contentLayout, toolbar, progressBar and recyclerView in that order; each
     * is stored without checks.
     */
    public ListScreenBinding(@NonNull CoordinatorLayout root, @NonNull RelativeLayout contentLayout, @NonNull MaterialToolbar toolbar, @NonNull ProgressBar progressBar,
                            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
