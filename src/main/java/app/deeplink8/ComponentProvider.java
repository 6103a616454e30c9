/*
 * Supplies a BottomSheetDao on demand: every get() call asks the held DatabaseComponent's
 * getGdprManager() again, passes the result through AppUtils.requireNonNullComponent, and returns
 * it as a plain Object.
 */
package app.deeplink8;

import app.bottomsheet.data.BottomSheetDao;
import app.database.DatabaseComponent;
import app.util2.AppUtils;

import javax.inject.Provider;

public final class ComponentProvider implements Provider {
    public final DatabaseComponent component;

    public ComponentProvider(DatabaseComponent databaseComponent) {
        this.component = databaseComponent;
    }

    @Override
    public final Object get() {
        BottomSheetDao bottomSheetDao = this.component.getGdprManager();
        AppUtils.requireNonNullComponent(bottomSheetDao);
        return bottomSheetDao;
    }
}
