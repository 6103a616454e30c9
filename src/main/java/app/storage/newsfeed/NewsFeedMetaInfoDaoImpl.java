/*
 * Writes news feed meta info rows through Room as a suspending call. Each insert runs on Room's
 * transaction path and goes through the shared insertion adapter.
 */
package app.storage.newsfeed;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedMetaInfoEntity;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NewsFeedMetaInfoDaoImpl extends NewsFeedMetaInfoDao {
    public final RoomDatabase database;
    public final NewsFeedMetaInfoInsertionAdapter insertionAdapter;

    public NewsFeedMetaInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new NewsFeedMetaInfoInsertionAdapter(database);
    }

    /**
     * Passing true to execute selects Room's in-transaction execution. endTransaction in finally
     * commits only when setTransactionSuccessful was reached, so a failing insert rolls back and
     * the exception propagates to the coroutine.
     */
    @Override
    public final Object insert(final NewsFeedMetaInfoEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                NewsFeedMetaInfoDaoImpl.this.database.beginTransaction();
                try {
                    NewsFeedMetaInfoDaoImpl.this.insertionAdapter.insert(entity);
                    NewsFeedMetaInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NewsFeedMetaInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
