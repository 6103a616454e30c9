/*
 * Bundles a screen's views: three Groups, a progress bar, a nested ErrorLayoutBinding and two
 * nested bindings of other layouts, all under one CoordinatorLayout that getRoot() returns. The
 * constructor only assigns fields.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding4.ErrorLayoutBinding;

public final class HomeScreenBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final ErrorLayoutBinding statePanel;
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final Group thirdGroup;
    /**
     * Named header but typed FailureContentBinding, while footer below is a SuccessContentBinding,
     * so tell them apart by their types, not their names.
     */
    @NonNull
    public final FailureContentBinding header;
    @NonNull
    public final SuccessContentBinding footer;

    /**
     * Argument order is root, statePanel, the three groups, header, footer, then progressBar last.
     */
    public HomeScreenBinding(@NonNull CoordinatorLayout root, @NonNull ErrorLayoutBinding statePanel, @NonNull Group firstGroup, @NonNull Group secondGroup,
                            @NonNull Group thirdGroup, @NonNull FailureContentBinding header, @NonNull SuccessContentBinding footer, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.statePanel = statePanel;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.header = header;
        this.footer = footer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
