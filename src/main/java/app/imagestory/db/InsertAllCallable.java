/*
 * Callable that CoroutinesRoom runs to insert a whole list through the DAO's shared inserter in
 * one transaction.
 */
package app.imagestory.db;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable<Unit> {
    public final ImageStoryDaoImpl dao;
    public final List entities;

    public InsertAllCallable(ImageStoryDaoImpl imageStoryDaoImpl, List list) {
        this.dao = imageStoryDaoImpl;
        this.entities = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        ImageStoryDaoImpl imageStoryDaoImpl = this.dao;
        RoomDatabase roomDatabase = imageStoryDaoImpl.database;
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
        // either every entity in the list is written or none is.
        roomDatabase.beginTransaction();
        try {
            imageStoryDaoImpl.inserter.insert(this.entities);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
