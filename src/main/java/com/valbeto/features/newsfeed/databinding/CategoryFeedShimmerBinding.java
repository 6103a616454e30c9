/*
 * Binds the category_feed_shimmer layout, whose root view is itself a ShimmerLayout, so no child
 * lookups are needed. inflate creates the view unattached, adds it to the parent on request, and
 * hands it to bind, which casts the root and stores it in both fields.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valbeto.features.newsfeed.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class CategoryFeedShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerlayoutCategory;

  private CategoryFeedShimmerBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout shimmerlayoutCategory) {
    this.rootView = rootView;
    this.shimmerlayoutCategory = shimmerlayoutCategory;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFeedShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFeedShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_feed_shimmer, parent, false);
    // Inflation always passes false for attaching so that bind gets the layout root rather than
    // the parent; with attachToParent true the parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFeedShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the shimmer layout
    ShimmerLayout shimmerlayoutCategory = (ShimmerLayout) rootView;
    // The same object fills both fields, so getRoot() and shimmerlayoutCategory always refer to
    // one view; the cast just above throws ClassCastException if the root is not a ShimmerLayout.
    return new CategoryFeedShimmerBinding(shimmerlayoutCategory, shimmerlayoutCategory);
  }
}
