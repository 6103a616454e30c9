/*
 * Builds multi-argument services from three Providers, with an index fixed at construction
 * choosing which service. get() pulls from the providers in the order first, second, third, casts
 * each value to the argument type the chosen case expects and passes them to a new object. Index 1
 * instead wraps the third provider in a Lazy without calling it. The static create() preset fixes
 * index 3 and supplies the third provider itself.
 */
package app.injection;

import app.di.service.ServiceProvider;

import app.di.service.SubscriptionTracker;

import app.di.service.TrackingDefaults;

import app.feedback.FeedbackConfig;

import app.payment.PaymentStatusViewModel;

import app.subscription.SubscriptionCommonRepository;

import app.subscription.api.SubscriptionRepository;

import app.subscription.usecase.PaymentRequestUseCase;

import app.profile.domain.GetFeedbackPremiumDataUseCase;

import app.widget.WidgetLocalDataSource;

import app.widget.db.WidgetInfoDao;

import auth3.AuthUidProvider;

import appinfo.IApp;

import dagger.Lazy;

import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import onboard.data.OnboardLocalDataSource;

import subscription.SubscriptionCommonLocalDataSource;

public final class ServiceFactory implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;

    /**
     * Example: create(repoProvider, localProvider) gives index 3, so get() builds a
     * SubscriptionCommonRepository whose TrackingDefaults come from
     * ServiceProvider.InstanceHolder.INSTANCE.
     */
    public static ServiceFactory create(Provider p1, Provider p2) {
        ServiceProvider p3 = ServiceProvider.InstanceHolder.INSTANCE;
        return new ServiceFactory(p1, p2, p3, 3);
    }

    @Override
    public final Object get() {
        Provider p1 = this.first;
        Provider p2 = this.second;
        Provider p3 = this.third;

        switch  (this.index) {
            case 0:
                OnboardLocalDataSource ob = (OnboardLocalDataSource) p1.get();
                OnBoardLocalDataSource obData = (OnBoardLocalDataSource) p2.get();
                OnBoardRemoteDataSource obRemote = (OnBoardRemoteDataSource) p3.get();
                return new OnBoardDataSources(ob, obData, obRemote);
            case 1:
                IApp app = (IApp) p1.get();
                AuthUidProvider authProvider = (AuthUidProvider) p2.get();
                // The third provider is not called now; per dagger.Lazy, the wrapper resolves it
                // on first use and returns that same value afterwards.
                Lazy feedback = DoubleCheck.lazy(p3);

                return new FeedbackConfig(app, authProvider, feedback);
            case 2:
                PaymentRequestUseCase paymentUc = (PaymentRequestUseCase) p1.get();
                GetFeedbackPremiumDataUseCase premiumUc = (GetFeedbackPremiumDataUseCase) p2.get();
                SubscriptionTracker tracker = (SubscriptionTracker) p3.get();
                return new PaymentStatusViewModel(paymentUc, premiumUc, tracker);


            case 3:
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) p1.get();
                SubscriptionCommonLocalDataSource subscriptionLocalDataSource = (SubscriptionCommonLocalDataSource) p2.get();
                TrackingDefaults trackingDefaults = (TrackingDefaults) p3.get();
                return new SubscriptionCommonRepository(subscriptionRepository, subscriptionLocalDataSource, trackingDefaults);

            // Index 4 and any other value not listed build a WidgetLocalDataSource from the DAO,
            // the app and the CoroutineDispatcher value.
            default:
                WidgetInfoDao widgetInfoDao = (WidgetInfoDao) p1.get();
                IApp app1 = (IApp) p2.get();
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) p3.get();
                return new WidgetLocalDataSource(widgetInfoDao, app1, dispatcher);
        }

    }

    /**
     * Parameters map to first, second and third in order; which types they must supply depends
     * entirely on the index.
     */
    public ServiceFactory(Provider one, Provider two, Provider three, int index) {
        this.index = index;
        this.first = one;
        this.second = two;
        this.third = three;

    }

    public final int index;

}
