/*
 * Supplies the MagazineDao held by a MagazineDatabase: each get() asks the database for its DAO,
 * runs it through AppUtils.requireNonNullComponent and returns it.
 */
package app.provider3;

import app.util2.AppUtils;

import epaper.db.MagazineDao;
import epaper.db.MagazineDatabase;

import javax.inject.Provider;

public final class ResourceCacheProvider implements Provider {

  public final MagazineDatabase source;

  public ResourceCacheProvider(MagazineDatabase source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    MagazineDao proxy = source.getMagazineDao();
    AppUtils.requireNonNullComponent(proxy);
    return proxy;
  }
}
