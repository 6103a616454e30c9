/*
 * Keeps the views of a summary screen together: a toolbar, three text views, a LinearLayout, two
 * Groups, a progress bar and a nested ErrorLayoutBinding. The constructor stores the ten
 * references, and getRoot() returns the CoordinatorLayout root.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding4.ErrorLayoutBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class SummaryScreenBinding implements ViewBinding {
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
    public final Group firstGroup;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView titleText;

    /**
     * Order is root, statePanel, contentLayout, the two Groups, toolbar, progressBar, then
     * titleText, amountText, noteText; titleText comes first of the three text views here but last
     * among the fields.
     */
    public SummaryScreenBinding(@NonNull CoordinatorLayout root, @NonNull ErrorLayoutBinding statePanel, @NonNull LinearLayout contentLayout, @NonNull Group firstGroup,
                              @NonNull Group secondGroup, @NonNull MaterialToolbar toolbar, @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView noteText) {
        this.root = root;
        this.statePanel = statePanel;
        this.contentLayout = contentLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.amountText = amountText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
