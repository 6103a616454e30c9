/*
 * View binding of item_orders, one row of the order history: the order id, date, amount, validity
 * and status texts, looked up by id as the view-binding generator does.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;

/**
 * Instances come only from inflate or bind, because the constructor is private; callers never pass
 * views in themselves.
 */
public final class ItemOrdersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textOrderAmount;
    @NonNull
    public final TextView textOrderDate;
    @NonNull
    public final TextView textOrderId;
    @NonNull
    public final TextView textOrderStatus;
    @NonNull
    public final TextView textSubscriptionValidity;

    private ItemOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textOrderAmount, @NonNull TextView textOrderDate,
                              @NonNull TextView textOrderId, @NonNull TextView textOrderStatus, @NonNull TextView textSubscriptionValidity) {
        this.rootView = rootView;
        this.textOrderAmount = textOrderAmount;
        this.textOrderDate = textOrderDate;
        this.textOrderId = textOrderId;
        this.textOrderStatus = textOrderStatus;
        this.textSubscriptionValidity = textSubscriptionValidity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so that bind sees the layout's own
        // root; when attaching is asked for, the root is added by hand below, and a null parent
        // then throws at addView.
        View root = inflater.inflate(R.layout.item_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrdersBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn, and id keeps the id of the last lookup tried, so a
        // failure names the first view that is missing. For example, if text_order_date is absent,
        // id is still R.id.text_order_date when the chain falls through.
        int id = R.id.text_order_amount;
        TextView textOrderAmount = ViewBindings.findChildViewById(rootView, id);
        if (textOrderAmount != null) {
            id = R.id.text_order_date;
            TextView textOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (textOrderDate != null) {
                id = R.id.text_order_id;
                TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
                if (textOrderId != null) {
                    id = R.id.text_order_status;
                    TextView textOrderStatus = ViewBindings.findChildViewById(rootView, id);
                    if (textOrderStatus != null) {
                        id = R.id.text_subscription_validity;
                        TextView textSubscriptionValidity = ViewBindings.findChildViewById(rootView, id);
                        if (textSubscriptionValidity != null) {
                            // The cast holds only while item_orders keeps a ConstraintLayout as
                            // its root; any other root throws ClassCastException here.
                            return new ItemOrdersBinding((ConstraintLayout) rootView, textOrderAmount, textOrderDate, textOrderId,
                                    textOrderStatus, textSubscriptionValidity);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName gives the full
        // package:type/entry name of that id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at once with an exception, never with a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
