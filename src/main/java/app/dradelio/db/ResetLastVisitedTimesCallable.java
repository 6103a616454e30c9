/*
 * Runs the reset statement inside one transaction; it is the work that updateFetchTimes executes.
 * The statement sets lastVisitTime and lastFetchSuccessTime to 1 on every row of
 * category_last_visited_time.
 */
package app.dradelio.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ResetLastVisitedTimesCallable implements Callable {
    public final CategoryLastVisitedTimeDaoImpl dao;

    public ResetLastVisitedTimesCallable(CategoryLastVisitedTimeDaoImpl categoryLastVisitedTimeDaoImpl) {
        this.dao = categoryLastVisitedTimeDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        ResetLastVisitedTimeStatement resetStatement = this.dao.resetStatement;
        SupportSQLiteStatement statement = resetStatement.acquire();
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // Nothing is bound because the statement has no placeholders. It touches every row,
            // and an empty table is simply left unchanged.
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Both steps sit in finally, so a failed update still rolls back and still returns the
            // shared statement.
            roomDatabase.endTransaction();
            resetStatement.release(statement);
        }
    }
}
