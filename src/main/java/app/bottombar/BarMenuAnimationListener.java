/*
 * Finishes a menu swap once its animation completes: a pending menu queued on the bar replaces the
 * current menu, then the action menu view is updated with the stored values.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarMenuAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public final ActionMenuView menuView;

    public final int menuResId;

    public final boolean animate;

    public boolean cancelled;

    public BarMenuAnimationListener(BottomAppBar bar, ActionMenuView actionMenuView, int menuResId, boolean animate) {
        this.bar = bar;
        this.menuView = actionMenuView;
        this.menuResId = menuResId;
        this.animate = animate;
    }

    public void onAnimationCancel(Animator animation) {
        // Cancel arrives before onAnimationEnd, so this flag is what makes the end callback do
        // nothing.
        this.cancelled = true;
    }

    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            BottomAppBar bar = this.bar;
            // Read before the reset below, after which pendingMenuResId is always 0; it records
            // whether a swap was queued.
            boolean hasPendingMenu = bar.pendingMenuResId != 0;
            int pendingMenu = bar.pendingMenuResId;
            if (pendingMenu != 0) {
                bar.pendingMenuResId = 0;
                bar.getMenu().clear();
                bar.inflateMenu(pendingMenu);
            }

            this.bar.updateActionMenuView(this.menuView, this.menuResId, this.animate, hasPendingMenu);
        }

    }
}
