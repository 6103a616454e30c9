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

  public final javax.inject.Provider<OnboardLocalUseCase> repositoryProvider;
  public final javax.inject.Provider<HomeDataSources> preferencesProvider;
  public final javax.inject.Provider<BranchReferAnalytics> analyticsProvider;
  public final javax.inject.Provider<ReferralGetBranchUrlFallbackUseCase> dataSourceProvider;
  public final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> networkProvider;
  public final javax.inject.Provider<BranchSdkHelper> schedulerProvider;

  /**
   * Only four providers are injected; the analytics and Branch helper providers always come from
   * fixed singleton holders. dataSourceProvider must be a CityDataFactory built with index 2, the
   * branch that returns ReferralGetBranchUrlFallbackUseCase; any other index returns another type
   * and the assignment in get fails with ClassCastException.
   */
  public ViewModelFactory(
      javax.inject.Provider repositoryProvider,
      javax.inject.Provider preferencesProvider,
      CityDataFactory dataSourceProvider,
      javax.inject.Provider networkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = SingletonFactory.Holder.instance;
    this.dataSourceProvider = dataSourceProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = SchedulerFactory.InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    // Every provider is queried on every call, so whether a dependency is shared or rebuilt
    // depends on those providers, not on this factory.
    OnboardLocalUseCase sessionCountUseCase = this.repositoryProvider.get();
    HomeDataSources homeDataSources = this.preferencesProvider.get();
    BranchReferAnalytics branchReferAnalytics = this.analyticsProvider.get();
    ReferralGetBranchUrlFallbackUseCase referralDataSource = this.dataSourceProvider.get();
    kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = this.networkProvider.get();
    BranchSdkHelper branchSdkHelper = this.schedulerProvider.get();

    return new SaveReferralDeeplinkWithFallbackUseCase(sessionCountUseCase,
        homeDataSources, branchReferAnalytics, referralDataSource, coroutineDispatcher, branchSdkHelper);
  }
}
