/*
 * Wraps DatabaseComponent as a Provider whose get returns the RewardsBannerDao obtained from
 * getLocaleProvider.
 */
package di;

import dagger.internal.Preconditions;

import app.database.DatabaseComponent;

import app.data.rewards.RewardsBannerDao;

import javax.inject.Provider;

public final class LocalContentProvider implements Provider {
    public final DatabaseComponent component;

    public LocalContentProvider(DatabaseComponent databaseComponent) {
        this.component = databaseComponent;
    }

    /**
     * No value is stored; each call goes back to the database component, runs Preconditions.checkNotNullFromComponent on the result
     * and returns it.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        RewardsBannerDao localContentDataSource = this.component.getLocaleProvider();
        Preconditions.checkNotNullFromComponent(localContentDataSource);
        return localContentDataSource;
    }
}
