/*
 * Uses the same id-dispatch scheme as ServiceFactory, but with four dependency slots and three
 * products: an EpaperImageRepository, a BeldaNorLocalDataSource or a RewardsLoginViewModel, each
 * built new on every get() call.
 */
package app.epaper.imagerequest;

import gw.z_2;

import app.core.IApp;

import app.data.rewards.BeldaNorInfoDao;

import app.imageloader.ImageLoader;

import app.rewards.RewardsTelemetry;

import app.rewards2.RewardsBannerLogger;

import deviceinfo.DeviceInfoDataSource;

import rewards.login.RewardsLoginViewModel;

import rewards2.RewardsBannerRefreshUseCase;

import beldanor.data.BeldaNorLocalDataSource;

import epaper.files.EpaperImageFilePathProvider;

public final class FeatureFactory implements xu.d_2 {
    public final int id;
    public final jv.a_2 firstDependency;
    /**
     * Declared out of order, but the constructor takes it as the fourth argument and every builder
     * uses it last.
     */
    public final jv.a_2 fourthDependency;
    public final jv.a_2 secondDependency;
    public final jv.a_2 thirdDependency;

    public FeatureFactory(jv.a_2 firstDependency, jv.a_2 secondDependency, jv.a_2 thirdDependency, jv.a_2 fourthDependency, int id) {
        this.id = id;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
    }

    private Object createEpaperImageRepository() {
        return new EpaperImageRepository((ImageLoader) this.firstDependency.get(), (AppContainer) this.secondDependency.get(), (EpaperImageFilePathProvider) this.thirdDependency.get(), (z_2) this.fourthDependency.get());
    }

    /**
     * Unlike the other builders, this one does not call get() on the third and fourth slots here.
     * It hands them to xu.c_2.a as they are, so this builder resolves only the first two slots
     * directly.
     */
    private Object createBeldaNorLocalDataSource() {
        return new BeldaNorLocalDataSource((BeldaNorInfoDao) this.firstDependency.get(), (IApp) this.secondDependency.get(), xu.c_2.a(this.thirdDependency), xu.c_2.a(this.fourthDependency));
    }

    private Object createRewardsLoginViewModel() {
        return new RewardsLoginViewModel((RewardsBannerRefreshUseCase) this.firstDependency.get(), (DeviceInfoDataSource) this.secondDependency.get(), (RewardsTelemetry) this.thirdDependency.get(), (RewardsBannerLogger) this.fourthDependency.get());
    }

    @Override
    public final Object get() {
        // 0 and 1 pick the first two builders, and every other id yields a RewardsLoginViewModel.
        int id = this.id;
        if (id == 0) {
            return createEpaperImageRepository();
        }
        if (id == 1) {
            return createBeldaNorLocalDataSource();
        }
        return createRewardsLoginViewModel();
    }
}
