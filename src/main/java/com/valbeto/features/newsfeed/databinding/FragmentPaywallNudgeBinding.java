/*
 * View binding of fragment_paywall_nudge (the subscription meter nudge dialog), in the form of the
 * generated bindings beside it.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valbeto.features.newsfeed.R;

public final class FragmentPaywallNudgeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must have one at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewSubheader;

  @NonNull
  public final Button btnBuyMembership;

  @NonNull
  public final Button btnReadFree;

  /**
   * Takes the five views in the same order as the fields: back icon, header, subheader, then the
   * two buttons.
   */
  private FragmentPaywallNudgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView textViewHeader, @NonNull TextView textViewSubheader,
      @NonNull Button btnBuyMembership, @NonNull Button btnReadFree) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.textViewHeader = textViewHeader;
    this.textViewSubheader = textViewSubheader;
    this.btnBuyMembership = btnBuyMembership;
    this.btnReadFree = btnReadFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand when asked, so bind receives the layout root;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paywall_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallNudgeBinding bind(@NonNull View rootView) {
    // Unlike the bindings beside it, no check is made: the findViewById results go straight to the
    // constructor, so a missing id leaves null in that field instead of throwing, and findViewById
    // also matches the root itself if its id fits.
    return new FragmentPaywallNudgeBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.text_view_header), rootView.findViewById(R.id.text_view_subheader),
        rootView.findViewById(R.id.btn_buy_membership), rootView.findViewById(R.id.btn_read_free));
  }
}
