/*
 * Abstract base for a subscription prompt layout. It keeps the brand logo, the primary and
 * secondary buttons, the progress bar, the inner subscription layout and the message view, plus a
 * bindable IntroActionListener model. SubscriptionPlanBinding fills in setModel and routes taps on
 * the logo and buttons to that model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.di.IntroActionListener;
import com.google.android.material.button.MaterialButton;

public abstract class SubscriptionBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final ImageView brandLogo;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final ConstraintLayout subscriptionLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final MaterialButton btnRetry;
    @Bindable
    public IntroActionListener model;

    public abstract void setModel(@Nullable IntroActionListener introActionListener);

    /**
     * The parameter order differs from the field order, and subclasses pass views by position.
     * Swapping two arguments of the same type, such as the two MaterialButtons, still compiles but
     * wires the wrong view.
     */
    public SubscriptionBinding2(Object _bindingComponent, View _root, MaterialButton primaryButton, MaterialButton secondaryButton, ImageView brandLogo, ProgressBar progressBar, ConstraintLayout subscriptionLayout, TextView messageView, MaterialButton btnRetry) {
        super(_bindingComponent, _root, 0);
        this.btnRetry = btnRetry;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.brandLogo = brandLogo;
        this.progressBar = progressBar;
        this.subscriptionLayout = subscriptionLayout;
        this.messageView = messageView;
    }
}
