/*
 * The binding of the fragment_tab_newsfeed_item layout, written as the view-binding generator writes one: typed
 * fields for the views that the code reads, and bind throws naming the first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.valbeto.features.newsfeed.R;

public final class FragmentTabNewsfeedItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddCity;

  @NonNull
  public final LinearLayout citiesUi;

  @NonNull
  public final TabLayout itemTabs;

  @NonNull
  public final ViewPager2 itemTabViewpager;

  /**
   * Private and reached only after bind has found all four views, so no field is null.
   */
  private FragmentTabNewsfeedItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAddCity, @NonNull LinearLayout citiesUi, @NonNull TabLayout itemTabs, @NonNull ViewPager2 itemTabViewpager) {
    this.rootView = rootView;
    this.btnAddCity = btnAddCity;
    this.citiesUi = citiesUi;
    this.itemTabs = itemTabs;
    this.itemTabViewpager = itemTabViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabNewsfeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabNewsfeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so bind gets the layout's root; when attaching is asked
    // for, parent.addView does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_newsfeed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabNewsfeedItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: add-city button, cities container, tabs, pager; id always holds the one
    // being looked up, so the first absent view is the one reported.
    missingId: {
      id = R.id.btn_add_city;
      // Searches below the root only; a root that is not a ViewGroup finds nothing, so bind fails
      // on btn_add_city.
      MaterialButton btnAddCity = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCity == null) {
        break missingId;
      }

      id = R.id.cities_ui;
      LinearLayout citiesUi = ViewBindings.findChildViewById(rootView, id);
      if (citiesUi == null) {
        break missingId;
      }

      id = R.id.item_tabs;
      TabLayout itemTabs = ViewBindings.findChildViewById(rootView, id);
      if (itemTabs == null) {
        break missingId;
      }

      id = R.id.item_tab_viewpager;
      ViewPager2 itemTabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (itemTabViewpager == null) {
        break missingId;
      }

      return new FragmentTabNewsfeedItemBinding((FrameLayout) rootView, btnAddCity, citiesUi, itemTabs, itemTabViewpager);
    }
    // Turns the missing id into its package:id/name string for the message, for example ending in
    // id/item_tabs when the tabs are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
