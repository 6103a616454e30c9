/*
 * Obtains a RewardsBannerDao from the component's getLocaleProvider on each get() and passes it
 * through Preconditions.checkNotNullFromComponent before returning it, holding no reference beyond the component.
 */
package app.di.providers2;

import app.data.rewards.RewardsBannerDao;
import app.database.AppComponent;

/** Provides the component's rewards banner DAO, failing if it is null. */
public final class RewardsBannerDaoProvider implements javax.inject.Provider {
    public final AppComponent component;

    public RewardsBannerDaoProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        RewardsBannerDao rewardsBannerDao = this.component.getLocaleProvider();
        dagger.internal.Preconditions.checkNotNullFromComponent(rewardsBannerDao);
        return rewardsBannerDao;
    }
}
