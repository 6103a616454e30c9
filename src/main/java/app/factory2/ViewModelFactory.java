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
public final class ViewModelFactory implements xu.d_2 {

  public final jv.a_2<SessionCountUseCase> repositoryProvider;
  public final jv.a_2<HomeDataSources> preferencesProvider;
  public final jv.a_2<BranchReferAnalytics> analyticsProvider;
  public final jv.a_2<ReferralGetBranchUrlFallbackUseCase> dataSourceProvider;
  public final jv.a_2<gw.z_2> networkProvider;
  public final jv.a_2<BranchSdkHelper> schedulerProvider;

  /**
   * Only four providers are injected; the analytics and Branch helper providers always come from
   * fixed singleton holders. dataSourceProvider must be a CityDataFactory built with index 2, the
   * branch that returns ReferralGetBranchUrlFallbackUseCase; any other index returns another type
   * and the assignment in get fails with ClassCastException.
   */
  public ViewModelFactory(
      jv.a_2 repositoryProvider,
      jv.a_2 preferencesProvider,
      CityDataFactory dataSourceProvider,
      jv.a_2 networkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = SingletonFactory.InstanceHolder.INSTANCE;
    this.dataSourceProvider = dataSourceProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = SchedulerFactory.InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    // Every provider is queried on every call, so whether a dependency is shared or rebuilt
    // depends on those providers, not on this factory.
    SessionCountUseCase sessionCountUseCase = this.repositoryProvider.get();
    HomeDataSources homeDataSources = this.preferencesProvider.get();
    BranchReferAnalytics branchReferAnalytics = this.analyticsProvider.get();
    ReferralGetBranchUrlFallbackUseCase referralDataSource = this.dataSourceProvider.get();
    gw.z_2 coroutineDispatcher = this.networkProvider.get();
    BranchSdkHelper branchSdkHelper = this.schedulerProvider.get();

    return new SaveReferralDeeplinkWithFallbackUseCase(sessionCountUseCase,
        homeDataSources, branchReferAnalytics, referralDataSource, coroutineDispatcher, branchSdkHelper);
  }
}
