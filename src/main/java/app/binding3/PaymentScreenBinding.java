/*
 * Groups a screen's views into one object: a root CoordinatorLayout, an action button, two text
 * views, a progress bar, two Groups and a nested ErrorLayoutBinding. The constructor stores each
 * reference as given, and getRoot() returns the CoordinatorLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding4.ErrorLayoutBinding;

import com.google.android.material.button.MaterialButton;

public final class PaymentScreenBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CoordinatorLayout root;
    /**
     * Nested binding, not a View; its views are reached through its own fields.
     */
    @NonNull
    public final ErrorLayoutBinding statePanel;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final Group errorGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    public PaymentScreenBinding(@NonNull CoordinatorLayout root, @NonNull MaterialButton actionButton, @NonNull ErrorLayoutBinding statePanel,
                               @NonNull Group contentGroup, @NonNull Group errorGroup, @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView messageText) {
        this.root = root;
        this.actionButton = actionButton;
        this.statePanel = statePanel;
        this.contentGroup = contentGroup;
        this.errorGroup = errorGroup;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
