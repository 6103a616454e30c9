/*
 * Clears the BottomAppBar's endAnimator reference when the end animation finishes.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarEndAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BarEndAnimationListener(BottomAppBar bar) {
        this.bar = bar;
    }

    public final void onAnimationStart(Animator animation) {
        this.bar.getClass();
    }

    public final void onAnimationEnd(Animator animation) {
        bar.getClass();

        // This also runs after a cancel, because an Animator calls onAnimationEnd after
        // onAnimationCancel.
        bar.endAnimator = null;
    }
}
