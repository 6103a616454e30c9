/*
 * Forwards a menu item click to the e-paper detail fragment's toggleOrientation and returns
 * true, which tells the menu framework the click is consumed and needs no further handling.
 */
package app.observers;

import android.view.MenuItem;

import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;

public final class MenuRotateClickListener implements MenuItem.OnMenuItemClickListener {
    public final EpaperDetailFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EpaperDetailFragment fragment = this.fragment;
        fragment.toggleOrientation();
        return true;
    }

    public MenuRotateClickListener(EpaperDetailFragment epaperDetailFragment) {
        this.fragment = epaperDetailFragment;
    }
}
