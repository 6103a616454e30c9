/*
 * Each get call fetches the ExploreDataDao from the AppComponent's getSyncManager, passes it to
 * Preconditions.checkNotNullFromComponent, then returns that same object.
 */
package app.config2;

import app.database.AppComponent;

import dagger.internal.Preconditions;

import explore.data.ExploreDataDao;

public final class ManagerProvider implements javax.inject.Provider {
  public final AppComponent source;

  public ManagerProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    ExploreDataDao syncManager = source.getSyncManager();
    Preconditions.checkNotNullFromComponent(syncManager);
    return syncManager;
  }
}
