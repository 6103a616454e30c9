/*
 * Holds direct references to the views of a feed screen: a coordinator root with an app bar and
 * toolbar, a pull-to-refresh layout, a list and a view switcher. Callers reach the views through
 * the public final fields instead of looking them up by id. The class has no bind method, so
 * whoever builds it must already have found every view.
 */
package viewbinding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FeedBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewSwitcher viewSwitcher;

    public FeedBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar, @NonNull ViewSwitcher viewSwitcher) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.viewSwitcher = viewSwitcher;
    }

    /**
     * Returns the coordinator layout, the view a caller attaches to its parent or window.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
