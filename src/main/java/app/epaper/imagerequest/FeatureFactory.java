/*
 * Uses the same id-dispatch scheme as ServiceFactory, but with four dependency slots and three
 * products: an EpaperImageRepository, a BeldaNorLocalDataSource or a RewardsLoginViewModel, each
 * built new on every get() call.
 */
package app.epaper.imagerequest;

import kotlinx.coroutines.CoroutineDispatcher;

import appinfo.IApp;

import app.data.rewards.BeldaNorInfoDao;

import app.imageloader.ImageLoader;

import app.rewards.RewardsTelemetry;

import app.rewards2.RewardsBannerLogger;

import deviceinfo.DeviceInfoDataSource;

import rewards.login.RewardsLoginViewModel;

import rewards2.RewardsBannerRefreshUseCase;

import beldanor.data.QrScanLocalDataSource;

import app.epaper.filepath.EpaperImageFilePathProvider;

public final class FeatureFactory implements dagger.internal.Factory {
    public final int id;
    public final javax.inject.Provider firstDependency;
    /**
     * Declared out of order, but the constructor takes it as the fourth argument and every builder
     * uses it last.
     */
    public final javax.inject.Provider fourthDependency;
    public final javax.inject.Provider secondDependency;
    public final javax.inject.Provider thirdDependency;

    public FeatureFactory(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency, javax.inject.Provider fourthDependency, int id) {
        this.id = id;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
    }

    private Object createEpaperImageRepository() {
        return new EpaperImageRepository((ImageLoader) this.firstDependency.get(), (ImageRequestHandler) this.secondDependency.get(), (EpaperImageFilePathProvider) this.thirdDependency.get(), (CoroutineDispatcher) this.fourthDependency.get());
    }

    /**
     * Unlike the other builders, this one does not call get() on the third and fourth slots here.
     * It hands them to DoubleCheck.provider as they are, so this builder resolves only the first two slots
     * directly.
     */
    private Object createBeldaNorLocalDataSource() {
        return new QrScanLocalDataSource((BeldaNorInfoDao) this.firstDependency.get(), (IApp) this.secondDependency.get(), dagger.internal.DoubleCheck.provider(this.thirdDependency), dagger.internal.DoubleCheck.provider(this.fourthDependency));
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
