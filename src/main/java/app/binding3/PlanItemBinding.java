/*
 * Binds one plan row. bind() looks up nine child views under a RelativeLayout by resource id, one
 * after another, and builds the binding only if every one exists. The first missing view stops the
 * search and raises a NullPointerException naming that id's resource. The constructor takes views
 * already found; bind() is the path that finds them.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;

public final class PlanItemBinding implements ViewBinding {
    @NonNull
    public final TextView discountPriceRightText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView offerLabelText;
    @NonNull
    public final TextView offerText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView priceRightText;
    @NonNull
    public final TextView discountPriceText;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final ConstraintLayout selectionLayout;
    @NonNull
    public final RelativeLayout root;
    /**
     * bind() sets this to the same object as root, so the two fields point to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    /**
     * Stores the arguments as given; root and itemLayout are separate parameters even though
     * bind() passes rootView for both.
     */
    public PlanItemBinding(@NonNull RelativeLayout root, @NonNull ImageView selectedIcon, @NonNull ConstraintLayout selectionLayout, @NonNull RelativeLayout itemLayout,
                          @NonNull TextView discountPriceText, @NonNull TextView discountPriceRightText, @NonNull TextView durationText, @NonNull TextView offerLabelText, @NonNull TextView offerText,
                          @NonNull TextView priceText, @NonNull TextView priceRightText) {
        this.root = root;
        this.selectedIcon = selectedIcon;
        this.selectionLayout = selectionLayout;
        this.itemLayout = itemLayout;
        this.discountPriceText = discountPriceText;
        this.discountPriceRightText = discountPriceRightText;
        this.durationText = durationText;
        this.offerLabelText = offerLabelText;
        this.offerText = offerText;
        this.priceText = priceText;
        this.priceRightText = priceRightText;
    }

    @NonNull
    public static PlanItemBinding bind(@NonNull View rootView) {
        // Assigned only on the failure path at the end of bind().
        String missingId;
        // id always holds the id of the lookup being tried, so when the chain breaks it names the
        // view that came back null.
        int id = R.id.


        iv_plan_selected;
        ImageView selectedIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (selectedIcon != null) {
            id = R.id.plan_selection;
            ConstraintLayout selectionLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (selectionLayout != null) {
                // rootView itself must be a RelativeLayout; any other type fails here with a
                // ClassCastException before the remaining lookups run.
                RelativeLayout root = (RelativeLayout)rootView;
                id = R.id.text_view_discount_price;
                TextView discountPriceText = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (discountPriceText != null) {
                    id = R.id.text_view_discount_price_right_align;
                    TextView discountPriceRightText = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (discountPriceRightText != null) {
                        id = R.id.text_view_duration_text;
                        TextView durationText = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (durationText != null) {
                            id = R.id.text_view_offer_label;
                            TextView offerLabelText = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (offerLabelText != null) {
                                id = R.id.text_view_offer_text;
                                TextView offerText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (offerText != null) {
                                    id = R.id.text_view_price;
                                    TextView priceText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (priceText != null) {
                                        id = R.id.text_view_price_right_align;
                                        TextView priceRightText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (priceRightText != null) {
                                            // Reached only when all nine child lookups have
                                            // succeeded.
                                            return new PlanItemBinding(root, selectedIcon, selectionLayout, root, discountPriceText, discountPriceRightText,
                                                    durationText, offerLabelText, offerText, priceText, priceRightText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if iv_plan_selected and plan_selection are found but text_view_discount_price
        // is not, id still holds R.id.text_view_discount_price, and getResourceName turns it into
        // its full resource name for the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Returns the outermost RelativeLayout, which is also itemLayout when the binding was built by
     * bind().
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
