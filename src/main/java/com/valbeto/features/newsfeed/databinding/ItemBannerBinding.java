/*
 * The binding of the item_banner layout, written as the view-binding generator writes one: typed
 * fields for the views that the code reads, and bind throws naming the first one missing.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valbeto.features.newsfeed.R;

public final class ItemBannerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout; any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgCross;

  /**
   * Called only from bind after both images were found.
   */
  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBanner, @NonNull ImageView imgCross) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.imgCross = imgCross;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added with parent.addView if asked, which needs a non-null parent;
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, banner first: if both images are missing only img_banner is named, since the
    // block is left at the first null.
    missingId: {
      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      return new ItemBannerBinding((ConstraintLayout) rootView, imgBanner, imgCross);
    }
    // Builds the message from the full resource name of the id left by the failed lookup and
    // throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
