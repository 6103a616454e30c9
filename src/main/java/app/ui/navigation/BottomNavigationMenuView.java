/*
 * Lays out bottom navigation items in one row: onMeasure chooses each item's width and onLayout
 * places the items edge to edge. The constructor reads the width limits and the fixed row height
 * once from dimension resources. onMeasure fills itemWidths by child index. In shifting mode with
 * horizontal translation enabled, the selected item gets a wider share; otherwise the width is
 * split evenly. onLayout uses the widths measured in that pass, so it depends on a prior measure.
 */
package app.ui.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

import com.bhaskar.divyamarathi.R;

import com.google.android.material.navigation.NavigationBarMenuView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BottomNavigationMenuView extends NavigationBarMenuView {
    public final int minItemWidth;
    public final int maxItemWidth;

    public final int minActiveItemWidth;
    public final int maxActiveItemWidth;

    public final int itemHeight;

    /**
     * Only when this is true does shifting mode widen the selected item; otherwise widths are even
     * whatever the mode.
     */
    public boolean itemHorizontalTranslationEnabled;

    /**
     * Indexed by child position; GONE children get 0. The array has five entries.
     */
    public int[] itemWidths;

    public BottomNavigationMenuView(@NonNull Context context) {
        super(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap-content, centered params make the view size itself to its items and sit centered in
        // a FrameLayout parent.
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        final Resources res = getResources();
        this.maxItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.minItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.maxActiveItemWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.minActiveItemWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
        this.itemHeight = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_height);
        this.itemWidths = new int[5];
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int count = getChildCount();
        final int width = right - left;
        final int height = bottom - top;
        int used = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // In right-to-left layouts items are placed from the right edge leftward, so the first
            // child ends up rightmost.
            if (ViewCompat.getLayoutDirection(this)
                    == ViewCompat.LAYOUT_DIRECTION_RTL) {
                int childRight = width - used;
                int childLeft = childRight - child.getMeasuredWidth();
                child.layout(childLeft, 0, childRight, height);
            } else {
                int childLeft = used;
                int childRight = childLeft + child.getMeasuredWidth();
                child.layout(childLeft, 0, childRight, height);
            }
            // Every child takes the full height and the offset advances by measured width, so GONE
            // children, skipped above, take no space.
            used += child.getMeasuredWidth();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final MenuBuilder menu = getMenu();
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int visibleCount = menu.getVisibleItems().size();
        final int childCount = getChildCount();

        // Every item is measured to exactly itemHeight.
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY);
        final int labelVisibilityMode = getLabelVisibilityMode();
        // Shifting mode: automatic with more than three items, or explicitly selected.
        final boolean shifting = labelVisibilityMode == -1 ? visibleCount > 3 : labelVisibilityMode == 0;
        if (shifting
                && itemHorizontalTranslationEnabled) {
            // getSelectedItemPosition is used directly as a child index.
            final View activeChild = getChildAt(getSelectedItemPosition());
            int activeItemWidth = minActiveItemWidth;
            if (activeChild.getVisibility() != View.GONE) {
                activeChild.measure(
                        View.MeasureSpec.makeMeasureSpec(maxActiveItemWidth, View.MeasureSpec.AT_MOST),
                        heightSpec);
                // The active width starts at minActiveItemWidth and grows to the child's wanted
                // width, which the AT_MOST measure caps at maxActiveItemWidth.
                activeItemWidth = Math.max(activeItemWidth, activeChild.getMeasuredWidth());
            }
            final int inactiveCount = visibleCount - (activeChild.getVisibility() != View.GONE ? 1 : 0);
            // This leaves at least minItemWidth for each inactive item and never exceeds
            // maxActiveItemWidth.
            final int activeWidth =
                    Math.min(width - minItemWidth * inactiveCount, Math.min(activeItemWidth, maxActiveItemWidth));
            // The divisor falls back to 1 when no item is inactive, which avoids dividing by zero;
            // the even share is capped at maxItemWidth.
            final int inactiveWidth =
                    Math.min((width - activeWidth) / ((inactiveCount == 0) ? 1 : inactiveCount), maxItemWidth);
            // Example: width 1080, five visible items, minItemWidth 100, and an active child
            // wanting 200 with a maximum of 300. activeWidth = min(1080-400, 200) = 200.
            // inactiveWidth = min(880/4, maxItemWidth) = 220 when maxItemWidth is at least 220.
            // extra = 1080-200-880 = 0.
            int extra = width - activeWidth - inactiveWidth * inactiveCount;
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getVisibility() != GONE) {
                    itemWidths[i] = (i == getSelectedItemPosition()) ? activeWidth : inactiveWidth;
                    // Pixels left over from integer division go one each to the leading visible
                    // children, so those children are one pixel wider.
                    if (extra > 0) {
                        itemWidths[i]++;
                        extra--;
                    }
                } else {
                    itemWidths[i] = 0;
                }
            }
        } else {
            // Non-shifting: an even split capped at maxActiveItemWidth, with a divisor of 1 when
            // nothing is visible.
            final int inactiveWidth =
                    Math.min(width / ((visibleCount != 0) ? visibleCount : 1), maxActiveItemWidth);
            // Example: width 1081 across five items gives 216 each and extra 1, so the first
            // visible child gets 217.
            int extra = width - inactiveWidth * visibleCount;
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getVisibility() != GONE) {
                    itemWidths[i] = inactiveWidth;
                    if (extra > 0) {
                        itemWidths[i]++;
                        extra--;
                    }
                } else {
                    itemWidths[i] = 0;
                }
            }
        }

        int totalWidth = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(itemWidths[i], View.MeasureSpec.EXACTLY), heightSpec);
            // The layout params width is overwritten with the measured width.
            child.getLayoutParams().width = child.getMeasuredWidth();
            totalWidth += child.getMeasuredWidth();
        }

        // The reported width is the sum of the children's widths, not the width offered by the
        // parent; the height is exactly itemHeight.
        setMeasuredDimension(
                View.resolveSizeAndState(
                        totalWidth, View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY), 0),
                View.resolveSizeAndState(itemHeight, heightSpec, 0));
    }

    public void setItemHorizontalTranslationEnabled(boolean value) {
        itemHorizontalTranslationEnabled = value;
    }

    @NonNull
    @Override
    public final BottomNavigationItemConfig createNavigationBarItemView(@NonNull Context context) {
        return new BottomNavigationItemConfig(context);
    }
}
