/*
 * Empties city_data_v2 by running the DAO's shared delete statement inside a transaction, then
 * returns Unit.
 */
package app.city;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    public final CityDataDao2 dao;

    public DeleteAllCallable(CityDataDao2 dao) {
      this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
      final SupportSQLiteStatement _stmt = this.dao.deleteAllStatement.acquire();
      this.dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.dao.database.setTransactionSuccessful();
        return kotlin.Unit.INSTANCE;
      } finally {
        // Release follows endTransaction in finally, so the statement goes back to its holder even
        // when the delete throws.
        this.dao.database.endTransaction();
        this.dao.deleteAllStatement.release(_stmt);
      }
    }
  }
