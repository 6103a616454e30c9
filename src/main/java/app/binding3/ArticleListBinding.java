/*
 * Same shape as ListScreenBinding without its RelativeLayout: a toolbar, progress bar and
 * RecyclerView under a CoordinatorLayout root, stored by the constructor and exposed through
 * public fields.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ArticleListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Argument order is root, toolbar, progressBar, recyclerView, which differs from the order the
     * fields are declared in.
     */
    public ArticleListBinding(@NonNull CoordinatorLayout root, @NonNull MaterialToolbar toolbar, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.root = root;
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
