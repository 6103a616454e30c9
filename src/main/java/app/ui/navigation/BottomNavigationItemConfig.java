/*
 * Navigation item view whose layout and default margin come from the bottom-navigation design
 * resources. BottomNavigationMenuView creates one per item through createNavigationBarItemView. Both
 * getters return resource ids, not sizes or views.
 */
package app.ui.navigation;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.bhaskar.divyamarathi.R;

import com.google.android.material.navigation.NavigationBarItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BottomNavigationItemConfig extends NavigationBarItemView {
    public BottomNavigationItemConfig(@NonNull Context context) {
        super(context);
    }

    @LayoutRes
    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    @DimenRes
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }
}
