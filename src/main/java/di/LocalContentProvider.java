/*
 * Wraps DatabaseComponent as a Provider whose get returns the RewardsBannerDao obtained from
 * getLocaleProvider.
 */
package di;

import app.util2.r_2;

import database.DatabaseComponent;

import app.data.rewards.RewardsBannerDao;

import jv.Provider;

public final class LocalContentProvider implements Provider {
    public final DatabaseComponent component;

    public LocalContentProvider(DatabaseComponent databaseComponent) {
        this.component = databaseComponent;
    }

    /**
     * No value is stored; each call goes back to the database component, runs r_2.m on the result
     * and returns it.
     */
    @Override // jv.Provider
    public final Object get() {
        RewardsBannerDao localContentDataSource = this.component.getLocaleProvider();
        r_2.m(localContentDataSource);
        return localContentDataSource;
    }
}
