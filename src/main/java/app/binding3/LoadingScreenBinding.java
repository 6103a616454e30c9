/*
 * Minimal holder for a loading-state layout: a ConstraintLayout root, a content Group, a progress
 * bar and a nested ErrorLayoutBinding, all stored as given.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.ui.binding4.ErrorLayoutBinding;

public final class LoadingScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ErrorLayoutBinding statePanel;
    /**
     * A Group, so its visibility applies to the views it references rather than acting as a
     * container.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ProgressBar progressBar;

    public LoadingScreenBinding(@NonNull ConstraintLayout root, @NonNull ErrorLayoutBinding statePanel, @NonNull Group contentGroup, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.statePanel = statePanel;
        this.contentGroup = contentGroup;
        this.progressBar = progressBar;
    }

    /**
     * Unlike most other screen bindings here, the root is a ConstraintLayout, and it is what
     * getRoot() returns.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
