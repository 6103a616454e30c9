/*
 * Holds a BottomAppBar and overrides only onAnimationStart, leaving the cancel, end and repeat
 * callbacks as AnimatorListenerAdapter's empty defaults.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarStartAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BarStartAnimationListener(BottomAppBar bar) {
        this.bar = bar;
    }

    public void onAnimationStart(Animator animation) {
        BottomAppBar bar = this.bar;
        bar.getClass();
        // Always ends in a NullPointerException.
        throw null;
    }
}
