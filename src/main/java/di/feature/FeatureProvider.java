/*
 * Builds one of three objects on each get call, selected by switchId, from five injected providers
 * whose expected types depend on the case. Most providers are resolved with get() at once. In
 * cases 0 and 1, some providers are instead handed to DoubleCheck.lazy without being called. A new object is
 * built on every call, and a provider that returns the wrong type makes the cast throw
 * ClassCastException.
 */
package di.feature;

import app.city.CityDataDao;
import app.city.RajyaCityOrderDao;
import app.city.RajyaDataDao;
import app.database.migration.RemoteFetcher;
import app.factory2.ServiceFactory;
import app.offer.deps.OfferDependencies;
import app.premium.GetLoginStatusUseCase;
import app.premium.GetVideoSubscriptionPromptDataUseCase;
import app.di.service.SubscriptionTracker;

import appinfo.IApp;

import auth3.AuthUidProvider;

import deviceinfo.DeviceInfoDataSource;

import javax.inject.Provider;

import ui.textscale.TextScaleState;

import videofeed.MarkLanlaTroUseCase;

import videosummary.VideoSummaryViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
                                                            public final class FeatureProvider implements Factory {
    public final Provider primaryProvider;
    public final Provider secondaryProvider;
    public final Provider tertiaryProvider;
    public final Provider quaternaryProvider;
    public final Provider quinaryProvider;
    public final int switchId;

    /**
     * The same slot holds a different type in each case. For example, the first slot is a
     * RemoteFetcher source in case 0 and an AuthUidProvider source in case 1.
     */
    public FeatureProvider(Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider, Provider quaternaryProvider, Provider quinaryProvider, int switchId) {
        this.switchId = switchId;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.quinaryProvider = quinaryProvider;
    }


    
    /**
     * create fixes switchId at 1, so get builds OfferDependencies. The ServiceFactory given as the
     * fifth provider must then supply a DeviceInfoDataSource, while the third and fourth providers
     * reach DoubleCheck.lazy without being called.
     */
    public static FeatureProvider create(Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider, Provider quaternaryProvider, ServiceFactory quinaryProvider) {
        return new FeatureProvider(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, 1);
    }

    @Override
    public Object get() {
        switch (this.switchId) {
            case 0:
                // Case 0 resolves the first four providers into the fetcher and three DAOs and
                // passes the fifth to DoubleCheck.lazy without resolving it.
                return new LocationSelectionLocalDataSource(((RemoteFetcher) (this.primaryProvider.get())), ((CityDataDao) (this.secondaryProvider.get())), ((RajyaDataDao) (this.tertiaryProvider.get())), ((RajyaCityOrderDao) (this.quaternaryProvider.get())), DoubleCheck.lazy(this.quinaryProvider));
            case 1:
                return new OfferDependencies(((AuthUidProvider) (this.primaryProvider.get())), ((IApp) (this.secondaryProvider.get())), DoubleCheck.lazy(this.tertiaryProvider), DoubleCheck.lazy(this.quaternaryProvider), ((DeviceInfoDataSource) (this.quinaryProvider.get())));
            // Any switchId other than 0 or 1 builds VideoSummaryViewModel, calling all five
            // providers in slot order.
            default:
                return new VideoSummaryViewModel(((GetVideoSubscriptionPromptDataUseCase) (this.primaryProvider.get())), ((GetLoginStatusUseCase) (this.secondaryProvider.get())), ((SubscriptionTracker) (this.tertiaryProvider.get())), ((MarkLanlaTroUseCase) (this.quaternaryProvider.get())), ((TextScaleState) (this.quinaryProvider.get())));
        }
    }
}
