/*
 * Clears the BottomAppBar's cradleAnimator reference when the cradle animation ends, which also
 * happens after a cancel because an Animator calls onAnimationEnd after onAnimationCancel.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarCradleAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BarCradleAnimationListener(BottomAppBar bar) {
        this.bar = bar;
    }

    public void onAnimationStart(Animator animation) {
        bar.getClass();
    }

    public void onAnimationEnd(Animator animation) {
        BottomAppBar bar = this.bar;
        bar.getClass();
        bar.getClass();
        bar.cradleAnimator = null;
    }
}
