/*
 * The binding of the fragment_news_sub_category_feed layout, written as the view-binding generator writes one: typed
 * fields for the views that the code reads, and bind throws naming the first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valbeto.features.newsfeed.R;

public final class FragmentNewsSubCategoryFeedBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; bind casts the passed view to CoordinatorLayout, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivSubCategory;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentNewsSubCategoryFeedBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView ivSubCategory, @NonNull ImageView ivTime, @NonNull TextView textDescription, @NonNull TextView textTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.ivSubCategory = ivSubCategory;
    this.ivTime = ivTime;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsSubCategoryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes have no parent to turn them
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsSubCategoryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so the value passed to bind is the
    // layout's own root rather than the parent that an attached inflate would return;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_sub_category_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsSubCategoryFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // naming the view that was missing; a full match returns inside the block and never reaches
    // the code after it.
    missingId: {
      id = R.id.collapsing_toolbar;
      // findChildViewById looks through the root's children and their descendants, not the root
      // itself, and returns null when nothing matches.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_sub_category;
      ImageView ivSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCategory == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentNewsSubCategoryFeedBinding((CoordinatorLayout) rootView, collapsingToolbar, ivSubCategory, ivTime, textDescription, textTitle, toolbar);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/toolbar when the toolbar is missing; lookups stop at the first gap, so only one missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
