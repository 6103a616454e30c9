/*
 * Resets selected to 0 on every city row through the DAO's shared statement inside a transaction,
 * and returns Unit to the coroutine caller.
 */
package app.city;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearSelectedCallable implements Callable {
    public final CityDataDao2 dao;

    public ClearSelectedCallable(CityDataDao2 dao) {
      this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
      final SupportSQLiteStatement _stmt = this.dao.clearSelectedStatement.acquire();
      this.dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // If this line is never reached, endTransaction rolls the update back and no row changes.
        this.dao.database.setTransactionSuccessful();
        return kotlin.Unit.INSTANCE;
      } finally {
        this.dao.database.endTransaction();
        this.dao.clearSelectedStatement.release(_stmt);
      }
    }
  }
