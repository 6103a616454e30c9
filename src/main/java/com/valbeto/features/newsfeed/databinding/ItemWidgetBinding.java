/*
 * The binding of the item_widget layout (the feed header's tabbed chart widget), written as the
 * view-binding generator writes one: typed fields for the views that WidgetViewHolder reads, and bind
 * throws naming the first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.valbeto.features.newsfeed.R;
import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * Instances come only from bind, which requires all fourteen child views before calling the
 * constructor, so no public field is ever null.
 */
public final class ItemWidgetBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A chart view, found by the ID d_chart, that is typed as PieChart.
   */
  @NonNull
  public final PieChart dChart;

  @NonNull
  public final ExpandableRecyclerView expandableRecyclerView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final ImageView btnShare;

  /**
   * Typed as MaterialButton, while btnShare, despite its name, is an ImageView.
   */
  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageMajorityLine;

  /**
   * titleTextView and textTitle are separate IDs, title_text_view and text_title, and both must be
   * present.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ImageView imageFooterInfo;

  @NonNull
  public final TextView textViewTag;

  /**
   * The arguments come in the same order as the lookups in bind, root first and then the fourteen
   * views.
   */
  private ItemWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull PieChart dChart, @NonNull ExpandableRecyclerView expandableRecyclerView, @NonNull TextView footerTextView, @NonNull ImageView btnShare, @NonNull MaterialButton btnCta, @NonNull ImageView imageViewBanner, @NonNull RecyclerView recyclerView, @NonNull ImageView imageMajorityLine, @NonNull TextView titleTextView, @NonNull TextView textTitle, @NonNull TextView textCaption, @NonNull TextView textSubtitle, @NonNull ImageView imageFooterInfo, @NonNull TextView textViewTag) {
    this.rootView = rootView;
    this.dChart = dChart;
    this.expandableRecyclerView = expandableRecyclerView;
    this.footerTextView = footerTextView;
    this.btnShare = btnShare;
    this.btnCta = btnCta;
    this.imageViewBanner = imageViewBanner;
    this.recyclerView = recyclerView;
    this.imageMajorityLine = imageMajorityLine;
    this.titleTextView = titleTextView;
    this.textTitle = textTitle;
    this.textCaption = textCaption;
    this.textSubtitle = textSubtitle;
    this.imageFooterInfo = imageFooterInfo;
    this.textViewTag = textViewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the root's layout params;
    // attaching, if asked for, is done below.
    View root = inflater.inflate(R.layout.item_widget, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetBinding bind(@NonNull View rootView) {
    // Shared by all fourteen lookups, so after a break it holds the one that came back null.
    int id;
    // The checks run in field order, starting with the chart, and stop at the first null: with the
    // chart missing, none of the other thirteen IDs are looked up.
    missingId: {
      id = R.id.d_chart;
      // The view's type comes from the assignment, so a view with this ID that is not a PieChart
      // throws ClassCastException instead of breaking out.
      PieChart dChart = ViewBindings.findChildViewById(rootView, id);
      if (dChart == null) {
        break missingId;
      }

      id = R.id.expandable_recycler_view;
      // As with every lookup here, a view of the wrong class under this ID fails with
      // ClassCastException rather than the missing-view error.
      ExpandableRecyclerView expandableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expandableRecyclerView == null) {
        break missingId;
      }

      id = R.id.footer_text_view;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.btn_share;
      // The cast target is ImageView, so the view with ID btn_share must be an ImageView or a
      // subclass of it.
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      // Cast to MaterialButton; a plain Button with this ID throws ClassCastException.
      MaterialButton btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.image_view_banner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This lookup is for the ID recycler_view and is separate from expandable_recycler_view
      // above; each must be present on its own.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.image_majority_line;
      ImageView imageMajorityLine = ViewBindings.findChildViewById(rootView, id);
      if (imageMajorityLine == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      // Checked before text_title, so when both title views are absent, the message names
      // title_text_view.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_caption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.image_footer_info;
      ImageView imageFooterInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageFooterInfo == null) {
        break missingId;
      }

      id = R.id.text_view_tag;
      // The last of the fourteen lookups; reaching the constructor means every earlier one found
      // its view.
      TextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemWidgetBinding((ConstraintLayout) rootView, dChart, expandableRecyclerView, footerTextView, btnShare, btnCta, imageViewBanner, recyclerView, imageMajorityLine, titleTextView, textTitle, textCaption, textSubtitle, imageFooterInfo, textViewTag);
    }
    // Reached only after a break; a missing tag view, for example, gives a name ending in
    // id/text_view_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
