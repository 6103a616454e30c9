/*
 * Fetches a BottomSheetDao from the component's getGdprManager on each get() and passes it through
 * Preconditions.checkNotNullFromComponent before returning it, keeping no copy of its own.
 */
package app.di.providers2;

import app.bottomsheet.data.BottomSheetDao;
import app.database.AppComponent;

/** Provides the component's bottom sheet DAO, failing if it is null. */
public final class BottomSheetDaoProvider implements javax.inject.Provider {
    public final AppComponent component;

    public BottomSheetDaoProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        BottomSheetDao bottomSheetDao = this.component.getGdprManager();
        dagger.internal.Preconditions.checkNotNullFromComponent(bottomSheetDao);
        return bottomSheetDao;
    }
}
