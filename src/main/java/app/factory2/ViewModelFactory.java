/*
 * Supplies a new referral-deeplink use case on every get by querying six providers in field order
 * and passing their results, in that order, to its constructor.
 */
package app.factory2;

import app.analytics3.BranchReferAnalytics;
import app.analytics3.SingletonFactory;
import app.deeplink.BranchSdkHelper;
import app.deeplink.SchedulerFactory;
import app.providers.ReferralGetBranchUrlFallbackUseCase;
import app.repo.HomeDataSources;

/**
 * A provider factory of {@link SaveReferralDeeplinkWithFallbackUseCase}.
 */
public final class ViewModelFactory implements dagger.internal.Factory {

  public final javax.inject.Provider<OnboardLocalUseCase> getSessionCountUseCaseProvider;
  public final javax.inject.Provider<HomeDataSources> homeRepositoryProvider;
  public final javax.inject.Provider<BranchReferAnalytics> homeScreenTelemetryProvider;
  public final javax.inject.Provider<ReferralGetBranchUrlFallbackUseCase> referralGetBranchUrlFallbackUseCaseProvider;
  public final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;
  public final javax.inject.Provider<BranchSdkHelper> branchSdkManagerProvider;

  /**
   * Only four providers are injected; the analytics and Branch helper providers always come from
   * fixed singleton holders. referralGetBranchUrlFallbackUseCaseProvider must be a CityDataFactory built with index 2, the
   * branch that returns ReferralGetBranchUrlFallbackUseCase; any other index returns another type
   * and the assignment in get fails with ClassCastException.
   */
  public ViewModelFactory(
      javax.inject.Provider getSessionCountUseCaseProvider,
      javax.inject.Provider homeRepositoryProvider,
      CityDataFactory referralGetBranchUrlFallbackUseCaseProvider,
      javax.inject.Provider dispatcherProvider) {
    this.getSessionCountUseCaseProvider = getSessionCountUseCaseProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.homeScreenTelemetryProvider = SingletonFactory.Holder.instance;
    this.referralGetBranchUrlFallbackUseCaseProvider = referralGetBranchUrlFallbackUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.branchSdkManagerProvider = SchedulerFactory.InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    // Every provider is queried on every call, so whether a dependency is shared or rebuilt
    // depends on those providers, not on this factory.
    OnboardLocalUseCase sessionCountUseCase = this.getSessionCountUseCaseProvider.get();
    HomeDataSources homeDataSources = this.homeRepositoryProvider.get();
    BranchReferAnalytics branchReferAnalytics = this.homeScreenTelemetryProvider.get();
    ReferralGetBranchUrlFallbackUseCase referralDataSource = this.referralGetBranchUrlFallbackUseCaseProvider.get();
    kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = this.dispatcherProvider.get();
    BranchSdkHelper branchSdkHelper = this.branchSdkManagerProvider.get();

    return new SaveReferralDeeplinkWithFallbackUseCase(sessionCountUseCase,
        homeDataSources, branchReferAnalytics, referralDataSource, coroutineDispatcher, branchSdkHelper);
  }
}
