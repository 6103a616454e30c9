/*
 * Base binding for a subscription prompt. It holds three buttons, a brand logo, a progress bar,
 * the inner layout and a message view, plus the bindable SubscriptionIntroActions that taps are
 * routed to. The constructor only stores the views it is given and declares no observed fields.
 * setSubscription is abstract, so the implementation must flag the change and request a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.di.SubscriptionIntroActions;

import com.google.android.material.button.MaterialButton;

public abstract class SubscriptionBinding extends ViewDataBinding {

    public static final int DEFAULT_BINDING_INDEX = 0;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton tertiaryButton;

    /**
     * May be null. The implementation reads it at tap time and skips the action when it is null.
     */
    @Bindable
    public SubscriptionIntroActions subscription;
    @NonNull
    public final android.widget.ImageView brandLogo;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subscriptionLayout;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final MaterialButton btnRetry;

    public SubscriptionBinding(Object _bindingComponent, View _root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, android.widget.ImageView brandLogo, android.widget.ProgressBar progressBar, androidx.constraintlayout.widget.ConstraintLayout subscriptionLayout, android.widget.TextView messageView, MaterialButton btnRetry) {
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

    public abstract void setSubscription(@Nullable SubscriptionIntroActions subscription);
}
