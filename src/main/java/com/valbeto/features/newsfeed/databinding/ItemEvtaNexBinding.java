/*
 * The binding of the item_evta_nex layout, written as the view-binding generator writes one: typed
 * fields for the views that the code reads, and bind throws naming the first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valbeto.features.newsfeed.R;

public final class ItemEvtaNexBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSeriesTitle;

  @NonNull
  public final TextView tvActionViewAll;

  @NonNull
  public final RecyclerView rvSeries;

  /**
   * Private; bind calls it only after the title, view-all text and list have all been found
   * non-null.
   */
  private ItemEvtaNexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSeriesTitle, @NonNull TextView tvActionViewAll, @NonNull RecyclerView rvSeries) {
    this.rootView = rootView;
    this.tvSeriesTitle = tvSeriesTitle;
    this.tvActionViewAll = tvActionViewAll;
    this.rvSeries = rvSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvtaNexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvtaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so bind always gets the inflated root; with
    // attachToParent true the caller must pass a parent, used in parent.addView.
    View root = inflater.inflate(R.layout.item_evta_nex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvtaNexBinding bind(@NonNull View rootView) {
    int id;
    // Checks run title, view-all link, then rv_series; at the first null the block is left with id
    // still set to that lookup, which is what the message names.
    missingId: {
      id = R.id.tv_series_title;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_view_all;
      TextView tvActionViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvActionViewAll == null) {
        break missingId;
      }

      id = R.id.rv_series;
      // The list is looked up last, so a layout missing only rv_series fails after the two text
      // views were found.
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      return new ItemEvtaNexBinding((ConstraintLayout) rootView, tvSeriesTitle, tvActionViewAll, rvSeries);
    }
    // The resource name has the form package:id/entry, so a missing list gives a message ending in
    // id/rv_series.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
