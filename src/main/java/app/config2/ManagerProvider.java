/*
 * Each get call fetches the ExploreDataDao from the AppComponent's getSyncManager, passes it to
 * r_2.m, then returns that same object.
 */
package app.config2;

import app.database.AppComponent;

import app.util2.r_2;

import explore.data.ExploreDataDao;

public final class ManagerProvider implements jv.a_2 {
  public final AppComponent source;

  public ManagerProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    ExploreDataDao syncManager = source.getSyncManager();
    r_2.m(syncManager);
    return syncManager;
  }
}
