/*
 * The binding of the item_paywall layout (the article's paywall row), written as the view-binding
 * generator writes one: typed fields for the views that the code reads, and bind throws naming the
 * first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valbeto.features.newsfeed.R;

/**
 * Only bind creates instances, so the two texts and two buttons are non-null whenever an instance
 * exists.
 */
public final class ItemPaywallBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; getRoot returns it as such.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewSubHeader;

  @NonNull
  public final Button btnBuyMembership;

  @NonNull
  public final Button btnNotNow;

  private ItemPaywallBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewHeader,
      @NonNull TextView textViewSubHeader, @NonNull Button btnBuyMembership, @NonNull Button btnNotNow) {
    this.rootView = rootView;
    this.textViewHeader = textViewHeader;
    this.textViewSubHeader = textViewSubHeader;
    this.btnBuyMembership = btnBuyMembership;
    this.btnNotNow = btnNotNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument inflate, so every caller supplies a parent and an attach flag.
   */
  @NonNull
  public static ItemPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent shapes the root's layout params, and the attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_paywall, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywallBinding bind(@NonNull View rootView) {
    // Declared before the labeled block, so after a break it names the lookup that failed.
    int id;
    missingId: {
      // The lookups run header, sub header, buy button, not-now button; the first null ends them
      // all.
      id = R.id.text_view_header;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.text_view_sub_header;
      TextView textViewSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubHeader == null) {
        break missingId;
      }

      id = R.id.btn_buy_membership;
      // The assignment casts to Button, so a Button subclass such as MaterialButton also passes,
      // while a view of another class throws ClassCastException.
      Button btnBuyMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMembership == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemPaywallBinding((LinearLayout) rootView, textViewHeader, textViewSubHeader,
          btnBuyMembership, btnNotNow);
    }
    // Reached only after a break; a missing not-now button gives a message ending in
    // id/btn_not_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
