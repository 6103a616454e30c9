/*
 * Binds the fragment_news_detail layout: a CoordinatorLayout root holding an app bar, a toolbar, a
 * FrameLayout, an extended floating button, a SwipeRefreshLayout, a RecyclerView and a ViewStub
 * for a shimmer placeholder. inflate builds the view unattached, adds it to the parent on request,
 * then passes it to bind. bind looks up the seven children one after another and returns only once
 * all are found. The first missing one stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbeto.features.newsfeed.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout detailList;

  @NonNull
  public final ExtendedFloatingActionButton floatingUpdateButton;

  @NonNull
  public final RecyclerView newsDetailRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The stub is stored uninflated; its layout appears only once a caller inflates it, and that
   * content has no field in this binding.
   */
  @NonNull
  public final ViewStub viewStubShimmerDetail;

  private FragmentNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout detailList,
      @NonNull ExtendedFloatingActionButton floatingUpdateButton,
      @NonNull RecyclerView newsDetailRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull ViewStub viewStubShimmerDetail) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.detailList = detailList;
    this.floatingUpdateButton = floatingUpdateButton;
    this.newsDetailRecyclerView = newsDetailRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.viewStubShimmerDetail = viewStubShimmerDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    // The view was inflated with attach false so that root is the layout's own CoordinatorLayout,
    // which bind expects; attaching is then done by hand, and a null parent with attachToParent
    // true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; reported if it is missing
    int id = R.id.appbar;
    // Each step reassigns id before its lookup, so when a check fails id still holds the id that
    // failed. For example, if appbar and detail_list are found but floating_update_button is not,
    // control falls out of the nesting with id equal to R.id.floating_update_button, and that name
    // goes into the message.
    AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
    if (appbar != null) {
      id = R.id.detail_list;
      FrameLayout detailList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailList != null) {
        id = R.id.floating_update_button;
        ExtendedFloatingActionButton floatingUpdateButton =
            (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (floatingUpdateButton != null) {
          id = R.id.news_detail_recycler_view;
          RecyclerView newsDetailRecyclerView =
              (RecyclerView) ViewBindings.findChildViewById(rootView, id);
          if (newsDetailRecyclerView != null) {
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout =
                (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout != null) {
              id = R.id.toolbar;
              MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
              if (toolbar != null) {
                id = R.id.view_stub_shimmer_detail;
                ViewStub viewStubShimmerDetail =
                    (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (viewStubShimmerDetail != null) {
                  // Reached only when all seven lookups succeed; the root is cast unchecked, so a
                  // root that is not a CoordinatorLayout throws ClassCastException rather than the
                  // missing-view error.
                  return new FragmentNewsDetailBinding((CoordinatorLayout) rootView, appbar,
                      detailList, floatingUpdateButton, newsDetailRecyclerView, swipeRefreshLayout,
                      toolbar, viewStubShimmerDetail);
                }
              }
            }
          }
        }
      }
    }
    // Every failed null check ends up here; a view found with the right id but the wrong type
    // would instead fail earlier at its cast with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
