/*
 * Animates a tab indicator between two tabs by moving its left and right edges on different easing
 * curves, so the indicator stretches during a swipe and shrinks back at the end. It measures both
 * tabs' indicator rectangles, picks the curves by direction, and then sets only the drawable's
 * horizontal bounds, keeping its current top and bottom.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import animation.Interpolators;

import ui.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class ElasticTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float positionOffset, @NonNull Drawable indicator) {
        RectF startRect = calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF endRect = calculateIndicatorWidthForTab(tabLayout, endTab);

        float scaleLeft;
        float scaleRight;
        // Direction is judged from the left edges alone, so equal left edges count as moving left.
        boolean isMovingRight = startRect.left < endRect.left;

        if (isMovingRight) {
            // Moving right: the right edge leads and the left edge follows
            scaleLeft = (float) (1 - Math.cos(positionOffset * Math.PI / 2));
            scaleRight = (float) Math.sin(positionOffset * Math.PI / 2);
        } else {
            // Moving left: the left edge leads and the right edge follows
            scaleLeft = (float) Math.sin(positionOffset * Math.PI / 2);
            scaleRight = (float) (1 - Math.cos(positionOffset * Math.PI / 2));
        }

        // Interpolate left edge and right edge separately
        int left = (int) startRect.left;
        int right = (int) startRect.right;
        LinearInterpolator linearInterpolator = Interpolators.LINEAR_INTERPOLATOR;

        // Both scales run from 0 at offset 0 to 1 at offset 1, and both edges are truncated to int
        // before interpolating. Example: moving right at offset 0.5, scaleLeft is about 0.29 and
        // scaleRight about 0.71. With start left 0 and end left 100, the left edge sits at 29
        // while the right edge is already 71% of the way across.
        int newLeft = left + Math.round(scaleLeft * ((int) endRect.left - left));
        int newRight = right + Math.round(scaleRight * ((int) endRect.right - right));

        indicator.setBounds(newLeft, indicator.getBounds().top, newRight, indicator.getBounds().bottom);
    }
}
