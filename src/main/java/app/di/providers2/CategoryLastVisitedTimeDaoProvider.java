/*
 * Fetches a CategoryLastVisitedTimeDao through the component's getStoryDao on every get() and
 * passes it through cu.r_2.m before returning it. Nothing is cached in this class, so each call
 * reaches the component.
 */
package app.di.providers2;

import app.database.AppComponent;
import app.dradelio.db.CategoryLastVisitedTimeDao;

/** Provides the component's category last-visited-time DAO, failing if it is null. */
public final class CategoryLastVisitedTimeDaoProvider implements jv.a_2 {
    public final AppComponent component;

    public CategoryLastVisitedTimeDaoProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        CategoryLastVisitedTimeDao categoryLastVisitedTimeDao = this.component.getStoryDao();
        cu.r_2.m(categoryLastVisitedTimeDao);
        return categoryLastVisitedTimeDao;
    }
}
