/*
 * Builds one of two objects from four providers, chosen by an index fixed at construction, casting
 * the gathered values by position and returning a new object on every get.
 */
package app.factory2;

import app.analytics3.BranchReferAnalytics;
import app.core.IApp;
import app.countrycode.room.CountryCodeDao;
import onboard.data.OnboardLocalDataSource;
import onboard.data.UserPreferences;
import app.startup.StartupDependencies;

/**
 * Provider that builds one of several dependencies from four providers; {@code caseIndex} selects
 * which one.
 */
public final class SwitchFactory implements xu.d_2 {

  public final int caseIndex;
  public final jv.a_2 provider1;
  public final jv.a_2 provider2;
  public final jv.a_2 provider3;
  public final jv.a_2 provider4;

  public SwitchFactory(jv.a_2 provider1, jv.a_2 provider2, jv.a_2 provider3,
      jv.a_2 provider4, int i) {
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
        // Index 0 resolves all four providers in order; the fourth must supply the gw.z_2.
        objArr = new Object[]{this.provider1.get(), this.provider2.get(), this.provider3.get(),
            this.provider4.get()};
        return new FirstLaunchReferralTracker((OnboardLocalDataSource) objArr[0],
            (deviceinfo.DeviceInfoDataSource) objArr[1], (BranchReferAnalytics) objArr[2],
            (gw.z_2) objArr[3]);
      default:
        // The first dependency is handed over lazily.
        objArr = new Object[]{xu.c_2.a(this.provider1), this.provider2.get(),
            this.provider3.get(), this.provider4.get()};
        return new StartupDependencies((vu.a_2) objArr[0], (UserPreferences) objArr[1],
            (IApp) objArr[2], (CountryCodeDao) objArr[3]);
    }
  }
}
