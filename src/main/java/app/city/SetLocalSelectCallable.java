/*
 * Sets localSelect for one city id through the shared statement held by the DAO. The values are
 * bound before the transaction opens, and the statement is released once the transaction ends.
 */
package app.city;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class SetLocalSelectCallable implements Callable {
    public final CityDataDao2 dao;

    public final boolean localSelected;
    public final long locationId;

    public SetLocalSelectCallable(CityDataDao2 dao, boolean localSelected, long locationId) {
      this.dao = dao;
      this.localSelected = localSelected;
      this.locationId = locationId;
    }

    @Override
    public Object call() throws Exception {
      final SupportSQLiteStatement _stmt = this.dao.setLocalSelectStatement.acquire();
      // The flag is bound as an integer: localSelected true with locationId 42 runs SET
      // localSelect=1 WHERE id = 42, and an id with no row changes nothing.
      final int _tmp = this.localSelected ? 1 : 0;
      _stmt.bindLong(1, _tmp);
      _stmt.bindLong(2, this.locationId);
      this.dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.dao.database.setTransactionSuccessful();
        return kotlin.Unit.INSTANCE;
      } finally {
        this.dao.database.endTransaction();
        this.dao.setLocalSelectStatement.release(_stmt);
      }
    }
  }
