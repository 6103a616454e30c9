/*
 * Abstract base for a subscription layout with three buttons, a brand logo, a progress bar, an
 * inner subscription layout and a message view, plus a bindable SubscriptionIntroActions model.
 * EpaperSubscriptionBinding implements setModel and maps taps on each button and on the logo to
 * that model.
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

import app.di.SubscriptionIntroActions;
import com.google.android.material.button.MaterialButton;

public abstract class PlanListBinding extends ViewDataBinding {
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
    public final MaterialButton tertiaryButton;
    @NonNull
    public final ConstraintLayout subscriptionLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final MaterialButton btnRetry;
    @Bindable
    public SubscriptionIntroActions model;

    public abstract void setModel(@Nullable SubscriptionIntroActions introActions);

    /**
     * Views arrive by position, so two MaterialButtons swapped in the subclass's call would still
     * compile but land in the wrong fields. The subclass passes bindings 2, 3 and 4 as primary,
     * secondary and tertiary.
     */
    public PlanListBinding(Object _bindingComponent, View _root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, ImageView brandLogo, ProgressBar progressBar, ConstraintLayout subscriptionLayout, TextView messageView, MaterialButton btnRetry) {
        super(_bindingComponent, _root, 0);
        this.btnRetry = btnRetry;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.brandLogo = brandLogo;
        this.progressBar = progressBar;
        this.subscriptionLayout = subscriptionLayout;
        this.messageView = messageView;
    }
}
