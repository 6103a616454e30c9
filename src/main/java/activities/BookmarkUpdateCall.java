/*
 * Runs the shared bookmark UPDATE for one story inside a transaction, with the bookmark flag,
 * click time, story id and click time again bound in that order.
 */
package activities;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookmarkUpdateCall implements Callable<Unit> {
    public final ActivityCountsDaoImpl dao;
    public final boolean newBookmark;
    public final long clickTime;
    public final long storyId;

    public BookmarkUpdateCall(long clickTime, long storyId, ActivityCountsDaoImpl activityCountsDaoImpl, boolean newBookmark) {
        this.dao = activityCountsDaoImpl;
        this.newBookmark = newBookmark;
        this.clickTime = clickTime;
        this.storyId = storyId;
    }

    @Override
    public Unit call() throws Exception {
        // acquire hands out the shared statement, so it must go back through release, which the
        // finally block does even on failure.
        SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfBookmarkUpdateStatement.acquire();
        // true binds as 1 and false as 0.
        _stmt.bindLong(1, this.newBookmark ? 1 : 0);
        _stmt.bindLong(2, this.clickTime);
        _stmt.bindLong(3, this.storyId);
        _stmt.bindLong(4, this.clickTime);
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            // Released after the transaction ends so the next caller can reuse the compiled
            // statement.
            this.dao.__preparedStmtOfBookmarkUpdateStatement.release(_stmt);
        }
    }
}
