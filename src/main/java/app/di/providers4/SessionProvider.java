/*
 * Supplies the RewardsBannerDao that DatabaseComponent.getLocaleProvider() returns, and checks it
 * with AppUtils.checkNotNull. Nothing is cached here, so every get() goes back to the component.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.data.rewards.RewardsBannerDao;
import app.database.DatabaseComponent;
import app.util2.AppUtils;

public final class SessionProvider implements Provider<RewardsBannerDao> {
    public final DatabaseComponent component;

    public SessionProvider(DatabaseComponent component) {
        this.component = component;
    }

    @Override
    public RewardsBannerDao get() {
        RewardsBannerDao dao = component.getLocaleProvider();
        AppUtils.checkNotNull(dao);
        return dao;
    }
}
