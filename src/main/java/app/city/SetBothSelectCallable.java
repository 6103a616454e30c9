/*
 * Sets localSelect and selected to the same value for one city id, using the DAO's shared
 * statement inside a transaction.
 */
package app.city;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class SetBothSelectCallable implements Callable {
    public final CityDataDao2 dao;

    public final boolean selected;
    public final long locationId;

    public SetBothSelectCallable(CityDataDao2 dao, boolean selected, long locationId) {
      this.dao = dao;
      this.selected = selected;
      this.locationId = locationId;
    }

    @Override
    public Object call() throws Exception {
      final SupportSQLiteStatement _stmt = this.dao.setBothSelectStatement.acquire();
      final int _tmp = this.selected ? 1 : 0;
      _stmt.bindLong(1, _tmp);
      // The one flag fills both placeholders, so the two columns always match after this call:
      // selected false with locationId 5 gives localSelect=0, selected=0 WHERE id = 5.
      final int _tmp_1 = this.selected ? 1 : 0;
      _stmt.bindLong(2, _tmp_1);
      _stmt.bindLong(3, this.locationId);
      this.dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.dao.database.setTransactionSuccessful();
        return kotlin.Unit.INSTANCE;
      } finally {
        this.dao.database.endTransaction();
        this.dao.setBothSelectStatement.release(_stmt);
      }
    }
  }
