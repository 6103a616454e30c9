/*
 * Carries references to a detail screen's views: toolbar, action button, three images, three text
 * views, a progress bar, content and empty Groups, an ErrorLayoutBinding and two PlanItemBinding
 * rows. It is a plain holder: the constructor assigns each field and getRoot() returns the
 * CoordinatorLayout root.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding4.ErrorLayoutBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final ErrorLayoutBinding statePanel;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final Group emptyGroup;
    /**
     * The three image views are told apart only by number; this class gives them no fixed roles.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    /**
     * itemOne and itemTwo are full PlanItemBinding objects, each with its own root and child
     * views, so one class serves both rows.
     */
    @NonNull
    public final PlanItemBinding itemOne;
    @NonNull
    public final PlanItemBinding itemTwo;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;

    /**
     * Takes fifteen arguments in an order unlike the field list: after the two PlanItemBinding
     * rows come toolbar, progressBar, then the title, subtitle and body text views.
     */
    public DetailScreenBinding(@NonNull CoordinatorLayout root, @NonNull MaterialButton actionButton, @NonNull ErrorLayoutBinding statePanel,
                               @NonNull Group contentGroup, @NonNull Group emptyGroup, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
                               @NonNull PlanItemBinding itemOne, @NonNull PlanItemBinding itemTwo, @NonNull MaterialToolbar toolbar, @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView subtitleText,
                               @NonNull TextView bodyText) {
        this.root = root;
        this.actionButton = actionButton;
        this.statePanel = statePanel;
        this.contentGroup = contentGroup;
        this.emptyGroup = emptyGroup;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    /**
     * Only root is exposed through the ViewBinding interface; every other view is read from the
     * public fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
