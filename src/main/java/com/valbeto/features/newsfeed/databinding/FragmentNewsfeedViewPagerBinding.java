/*
 * The binding of the fragment_newsfeed_view_pager layout, written as the view-binding generator writes one: typed
 * fields for the views that the code reads, and bind throws naming the first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.valbeto.features.newsfeed.R;

public final class FragmentNewsfeedViewPagerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires a CoordinatorLayout and its cast throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final MaterialToolbar homeToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind once home_appbar, home_toolbar, tabs and view_pager have all been
   * found.
   */
  private FragmentNewsfeedViewPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout homeAppbar, @NonNull MaterialToolbar homeToolbar, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.homeAppbar = homeAppbar;
    this.homeToolbar = homeToolbar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsfeedViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsfeedViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; when the caller asks for attaching, the view is added
    // with parent.addView, which needs a non-null parent, and bind still gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_newsfeed_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsfeedViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order appbar, toolbar, tabs, pager; if both tabs and view_pager are
    // absent, id is left at tabs and the message names only it.
    missingId: {
      id = R.id.home_appbar;
      AppBarLayout homeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppbar == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      MaterialToolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The last lookup; passing it means the return below runs and the throw after the block is
      // skipped.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentNewsfeedViewPagerBinding((CoordinatorLayout) rootView, homeAppbar, homeToolbar, tabs, viewPager);
    }
    // The exception is a NullPointerException whose message ends with the missing view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
