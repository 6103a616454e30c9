/*
 * Builds one of two view models from five injected providers, and the variant fixed at
 * construction decides which one. Each get call reads all five providers once, in slot order, and
 * passes the values to a new view model, so every call returns a new object. The same five slots
 * carry different types in each variant. Each provider must yield what its slot is cast to in the
 * chosen branch, or get throws ClassCastException.
 */
package app.injection2;

import app.analytics6.ScreenAnalyticsTracker;
import app.di.service.SubscriptionTracker;
import app.premium.CreateOrderUsecase;
import app.rewards2.RewardsBannerLogger;
import app.subscription.usecase.OfferDataUseCase;
import app.ui.base.ScreenInfo;
import com.valbeto.features.subscription.ui.offer.OfferViewModel;
import rewards2.RewardsBannerRefreshUseCase;
import beldanor.QrScannerResultUseCase;

public final class ViewModelFactory implements dagger.internal.Factory {
    /**
     * Picks the branch in get: 0 builds QrScannerViewModel, and any other value builds
     * OfferViewModel.
     */
    public final int variant;
    public final javax.inject.Provider primaryProvider;
    public final javax.inject.Provider secondaryProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;

    /**
     * The providers are stored as given, and nothing is read from them until get runs.
     */
    public ViewModelFactory(javax.inject.Provider primaryProvider, javax.inject.Provider secondaryProvider, dagger.internal.Factory thirdProvider, dagger.internal.Factory fourthProvider, javax.inject.Provider fifthProvider, int variant) {
        this.variant = variant;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0: {
                // Variant 0 reads the slots as screen info, the QR result use case, the banner
                // refresh use case and two trackers.
                ScreenInfo screenInfo = (ScreenInfo) primaryProvider.get();
                QrScannerResultUseCase qrScannerResultUseCase = (QrScannerResultUseCase) secondaryProvider.get();
                RewardsBannerRefreshUseCase rewardUseCases = (RewardsBannerRefreshUseCase) thirdProvider.get();
                ScreenAnalyticsTracker qrTelemetry = (ScreenAnalyticsTracker) fourthProvider.get();
                RewardsBannerLogger rewardsBannerTelemetry = (RewardsBannerLogger) fifthProvider.get();
                return new QrScannerViewModel(screenInfo, qrScannerResultUseCase, rewardUseCases, qrTelemetry, rewardsBannerTelemetry);
            }
            default: {
                // Every nonzero variant, such as 1 or -1, ends up here, and the third and fourth
                // slots are read as String URLs.
                OfferDataUseCase offerDataUseCase = (OfferDataUseCase) this.primaryProvider.get();
                CreateOrderUsecase createOrderUsecase = (CreateOrderUsecase) this.secondaryProvider.get();
                String termsAndConditionUrl = (String) this.thirdProvider.get();
                String subscriptionFaqUrl = (String) this.fourthProvider.get();
                SubscriptionTracker offerTelemetry = (SubscriptionTracker) this.fifthProvider.get();
                return new OfferViewModel(offerDataUseCase, createOrderUsecase, termsAndConditionUrl, subscriptionFaqUrl, offerTelemetry);
            }
        }
    }
}
