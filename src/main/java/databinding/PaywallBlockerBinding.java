/*
 * View binding of the podcast paywall blocker (fragment_paywall_blocker), which
 * PaywallBlockerFragment fills by hand after checking each required view: the buy and not-now
 * buttons, the back arrow, the header and the subheader.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PaywallBlockerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnBuyMembership;
    @NonNull
    public final MaterialButton btnNotNow;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView textViewHeader;
    @NonNull
    public final TextView textViewSubheader;

    public PaywallBlockerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnBuyMembership, @NonNull MaterialButton btnNotNow,
            @NonNull ImageView ivBack, @NonNull TextView textViewHeader,
            @NonNull TextView textViewSubheader) {
        this.rootView = rootView;
        this.btnBuyMembership = btnBuyMembership;
        this.btnNotNow = btnNotNow;
        this.ivBack = ivBack;
        this.textViewHeader = textViewHeader;
        this.textViewSubheader = textViewSubheader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
