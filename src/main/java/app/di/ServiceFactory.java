/*
 * Builds one of three objects on each get(), chosen by type. It pulls one value from each of the
 * three providers in order and casts each value to the matching constructor parameter's type.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import app.login3.IsLoggedInUseCase;

import app.provider4.OfferControllerViewModel;

import app.premium.CreateOrderUsecase;
import app.premium.GetSubscriptionUseCase;
import app.premium.IsPremiumActiveUserDataUseCase;

import app.profile.domain.GetFeedbackPremiumDataUseCase;

import app.subscription.SubscriptionCommonRepository;

import subscription.usecase.FetchSubscriptionDetailIntroUseCase;

import app.di.service.SubscriptionTracker;

import app.user.local.UserLocalDataSources;

public final class ServiceFactory implements dagger.internal.Factory {
  public final Provider arg0Provider;

  public final Provider arg1Provider;

  public final Provider arg2Provider;

  /**
   * 0 builds EpaperDetailSubsIntroViewModel and 1 builds GetFeedbackPremiumDataUseCase; any other
   * value falls to OfferControllerViewModel.
   */
  public final int type;

  public ServiceFactory(Provider arg0Provider, Provider arg1Provider, Provider arg2Provider,
      int type) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.type = type;
  }

  /**
   * Each call creates a new instance. A provider that yields the wrong type fails with
   * ClassCastException.
   */
  @Override
  public Object get() {
    switch (type) {
      case 0: return new EpaperDetailSubsIntroViewModel((FetchSubscriptionDetailIntroUseCase) arg0Provider.get(), (CreateOrderUsecase) arg1Provider.get(), (SubscriptionTracker) arg2Provider.get());
      case 1: return new GetFeedbackPremiumDataUseCase((SubscriptionCommonRepository) arg0Provider.get(), (UserLocalDataSources) arg1Provider.get(), (CoroutineDispatcher) arg2Provider.get());
      default: return new OfferControllerViewModel((IsLoggedInUseCase) arg0Provider.get(), (IsPremiumActiveUserDataUseCase) arg1Provider.get(), (GetSubscriptionUseCase) arg2Provider.get());
    }
  }
}
