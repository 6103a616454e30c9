/*
 * Builds one of two objects from four providers, chosen by an index fixed at construction, casting
 * the gathered values by position and returning a new object on every get.
 */
package app.factory2;

import app.analytics3.BranchReferAnalytics;
import appinfo.IApp;
import app.countrycode.room.CountryCodeDao;
import onboard.data.OnboardLocalDataSource;
import onboard.data.UserPreferences;
import app.startup.StartupDependencies;

/**
 * Provider that builds one of several dependencies from four providers; {@code caseIndex} selects
 * which one.
 */
public final class SwitchFactory implements dagger.internal.Factory {

  public final int caseIndex;
  public final javax.inject.Provider provider1;
  public final javax.inject.Provider provider2;
  public final javax.inject.Provider provider3;
  public final javax.inject.Provider provider4;

  public SwitchFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3,
      javax.inject.Provider provider4, int i) {
    this.caseIndex = i;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
  }

  @Override public final Object get() {
    Object[] objArr;
    switch (caseIndex) {
      case 0:
        // Index 0 resolves all four providers in order; the fourth must supply the CoroutineDispatcher.
        objArr = new Object[]{this.provider1.get(), this.provider2.get(), this.provider3.get(),
            this.provider4.get()};
        return new FirstLaunchTrackingUseCase((OnboardLocalDataSource) objArr[0],
            (deviceinfo.DeviceInfoDataSource) objArr[1], (BranchReferAnalytics) objArr[2],
            (kotlinx.coroutines.CoroutineDispatcher) objArr[3]);
      default:
        // The first dependency is handed over lazily.
        objArr = new Object[]{dagger.internal.DoubleCheck.lazy(this.provider1), this.provider2.get(),
            this.provider3.get(), this.provider4.get()};
        return new StartupDependencies((dagger.Lazy) objArr[0], (UserPreferences) objArr[1],
            (IApp) objArr[2], (CountryCodeDao) objArr[3]);
    }
  }
}
