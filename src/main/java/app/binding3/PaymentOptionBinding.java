/*
 * View binding of a payment-option card: the option's image and sample images, its name and the
 * check box with its sub-text.
 */
package app.binding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once in the constructor, so one instance stays tied to one card's
 * views.
 */
public final class PaymentOptionBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final ImageView imageViewPaymentOption;
    @NonNull
    public final ImageView imageViewPaymentOptionSamples;
    @NonNull
    public final CheckBox textSubtext;
    @NonNull
    public final TextView textViewPaymentOption;

    /**
     * Only stores the references. It finds no views and checks nothing, so the caller must pass
     * views from the same card.
     */
    public PaymentOptionBinding(@NonNull MaterialCardView root,
            @NonNull ImageView imageViewPaymentOption,
            @NonNull ImageView imageViewPaymentOptionSamples,
            @NonNull CheckBox textSubtext,
            @NonNull TextView textViewPaymentOption) {
        this.root = root;
        this.imageViewPaymentOption = imageViewPaymentOption;
        this.imageViewPaymentOptionSamples = imageViewPaymentOptionSamples;
        this.textSubtext = textSubtext;
        this.textViewPaymentOption = textViewPaymentOption;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }
}
