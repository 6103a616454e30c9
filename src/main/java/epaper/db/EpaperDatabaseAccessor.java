/*
 * Hands out the magazine and city-edition DAOs from one process-wide Room database kept in
 * EpaperDatabase.INSTANCE, which getDatabase creates on first use from the context held by the
 * ContextProvider. Both DAO getters go through getDatabase, so whichever runs first opens the
 * database file named epaper-db.
 */
package epaper.db;

import android.content.Context;

import androidx.room.Room;

import app.belvevan.BelveVanDao;

import com.valbeto.epaper.commons.epaperdb.EpaperDatabase;

import dagger.internal.Preconditions;

import notification.di.ContextProvider;

public final class EpaperDatabaseAccessor implements MagazineDatabase {
    public final ContextProvider contextHolder;
    public EpaperDatabaseAccessor(ContextProvider contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public BelveVanDao getEditionDao() {
        EpaperDatabase database = getDatabase();
        BelveVanDao dao = database.epaperDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public MagazineDao getMagazineDao() {
        EpaperDatabase database = getDatabase();
        MagazineDao dao = database.magazineDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    // Lazily builds the shared database instance with double-checked locking on the companion.
    public EpaperDatabase getDatabase() {
        Context context = contextHolder.context;
        Preconditions.checkNotNullFromProvides(context);
        EpaperDatabase.Companion companion = EpaperDatabase.Companion;
        EpaperDatabase instance = EpaperDatabase.INSTANCE;
        // The unlocked read skips the lock once the instance exists, and the read is repeated
        // under the lock so two threads racing here build only one database.
        if (instance == null) {
            synchronized (companion) {
                instance = EpaperDatabase.INSTANCE;
                if (instance == null) {
                    // With fallbackToDestructiveMigration, a schema version change that has no
                    // matching migration drops and recreates the tables rather than failing, so
                    // all cached rows are lost.
                    instance = EpaperDatabase.INSTANCE = Room.databaseBuilder(context, EpaperDatabase.class, "epaper-db")
                            .fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
