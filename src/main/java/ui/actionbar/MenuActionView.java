/*
 * Custom action button for a single MenuItem. It shows the item's icon, or its title if there is
 * no icon. Clicks are forwarded to a listener. A long click shows the title in a toast placed near
 * the button. setEnabled and setVisible write their state through to the item. setMenuItem binds
 * the view and registers it as the item's action view if none is set.
 */
package ui.actionbar;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bhaskar.divyamarathi.R;

/** Action view for a menu item. */
public final class MenuActionView extends FrameLayout {
    public  MenuItem menuItem;
    public MenuItem.OnMenuItemClickListener onMenuItemClickListener;
    public TextView titleView;
    public ImageView iconView;

    public MenuActionView(Context context) {
        // Uses the platform action button style as the default style attribute.
        super(context, null, android.R.attr.actionButtonStyle);

        setClickable(true);
        this.setLongClickable(true);

        // Used as the children's width, not as padding. For example, a 56px button width minus
        // 12px padding gives 44px.
        int paddingPx = getResources().getDimensionPixelSize(R.dimen.action_button_width)
                - getResources().getDimensionPixelSize(R.dimen.action_button_padding);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                paddingPx,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);

        titleView = new TextView(context);
        iconView = new ImageView(context);

        // The children copy the parent's pressed and enabled states, so their drawables react when
        // the whole button is touched.
        titleView.setDuplicateParentStateEnabled(true);
        iconView.setDuplicateParentStateEnabled(true);

        // Both children share the same centered params and are stacked; setMenuItem fills only one
        // of them.
        this.addView(titleView, layoutParams);
        this.addView(iconView, layoutParams);
    }

    @Nullable
    public MenuItem getMenuItem() {
        return menuItem;
    }

    @Override
    public final boolean performClick() {
        // The listener runs before the default click handling; super still plays the sound and
        // returns its result.
        if(onMenuItemClickListener != null)
            onMenuItemClickListener.onMenuItemClick(menuItem);
        return super.performClick();
    }

    // Shows the item's title as a toast near the button
    @Override
    public final boolean performLongClick() {
        if (menuItem != null && !TextUtils.isEmpty(menuItem.getTitle())) {
            int[] screenPos = new int[2];
            Rect displayFrame = new Rect();
            getLocationOnScreen(screenPos);
            getWindowVisibleDisplayFrame(displayFrame);
            Context context = getContext();
            int width = getWidth();
            int height = getHeight();
            // Vertical centre of the button in screen coordinates. It decides whether the toast
            // appears at the top or the bottom.
            int midy = screenPos[1] + height / 2;

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast titletoast = Toast.makeText(context, menuItem.getTitle(), Toast.LENGTH_SHORT);
            if (midy < displayFrame.height()) {
                // The x offset is measured from the right edge and lands on the button's centre.
                // For example, screenWidth 1080, x 900 and width 100 give 1080-900-50=130.
                titletoast.setGravity(Gravity.TOP | Gravity.END, screenWidth - screenPos[0] - width / 2, height);
            } else {
                // When the button's centre is at or below the visible frame height, the toast is
                // centered at the bottom instead.
                titletoast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            titletoast.show();
        }
        return super.performLongClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The MenuItem is updated too, so its enabled state and the view's stay in step.
        if(menuItem != null)
            menuItem.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setMenuItem(@NonNull MenuItem item) {
        // Passing the same item again does nothing, so its state is not copied a second time.
        if (this.menuItem != item) {
            this.menuItem = item;
            View actionView = item.getActionView();
            if (actionView == null) {
                item.setActionView(this);
                actionView = this;
            }
            // If another view already owns the item, only the reference is stored and nothing is
            // shown or synced.
            if (actionView == this) {
                super.setEnabled(item.isEnabled());
                this.setVisible(item.isVisible());
                // The icon wins over the title. If both are null, neither child gets content.
                if (item.getIcon() != null)
                    iconView.setImageDrawable(item.getIcon());
                else if (item.getTitle() != null) {
                    titleView.setText(item.getTitle());
                }
            }
        }
    }

    public void setOnMenuItemClick(MenuItem.OnMenuItemClickListener v) {
        this.onMenuItemClickListener = v;
    }

    public void setVisible(boolean v) {
        if(menuItem != null)
            menuItem.setVisible(v);
        // GONE also frees the button's layout space, unlike INVISIBLE.
        setVisibility(v ? View.VISIBLE : View.GONE);
    }
}
