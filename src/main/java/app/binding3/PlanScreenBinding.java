/*
 * Holds already-found views of a plan screen, so callers can reach them by field instead of by id
 * lookup. The constructor only stores what it is given, and getRoot() hands back the
 * CoordinatorLayout that contains them.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding4.ErrorLayoutBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class PlanScreenBinding implements ViewBinding {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final MaterialButton secondaryButton;
    /**
     * A nested binding rather than a View; its views are reached through its own fields.
     */
    @NonNull
    public final ErrorLayoutBinding statePanel;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Parameter order differs from field order (progressBar comes last, for example), so callers
     * must follow this signature, not the field list.
     */
    public PlanScreenBinding(@NonNull CoordinatorLayout root, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull ErrorLayoutBinding statePanel,
                             @NonNull Group contentGroup, @NonNull Group emptyGroup, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statePanel = statePanel;
        this.contentGroup = contentGroup;
        this.emptyGroup = emptyGroup;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
    }

    /**
     * Returns the same root object that was passed in, never a copy.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
