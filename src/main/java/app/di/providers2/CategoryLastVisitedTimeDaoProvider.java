/*
 * Fetches a CategoryLastVisitedTimeDao through the component's getStoryDao on every get() and
 * passes it through Preconditions.checkNotNullFromComponent before returning it. Nothing is cached in this class, so each call
 * reaches the component.
 */
package app.di.providers2;

import app.database.AppComponent;
import app.dradelio.db.CategoryLastVisitedTimeDao;

/** Provides the component's category last-visited-time DAO, failing if it is null. */
public final class CategoryLastVisitedTimeDaoProvider implements javax.inject.Provider {
    public final AppComponent component;

    public CategoryLastVisitedTimeDaoProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        CategoryLastVisitedTimeDao categoryLastVisitedTimeDao = this.component.getStoryDao();
        dagger.internal.Preconditions.checkNotNullFromComponent(categoryLastVisitedTimeDao);
        return categoryLastVisitedTimeDao;
    }
}
