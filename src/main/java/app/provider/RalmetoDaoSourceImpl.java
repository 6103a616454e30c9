/*
 * Hands out the RalmetoInfoDao of one RalmetoDatabase, shared through the static
 * RalmetoDatabase.instance and built on first use from the factory's context. Creation uses
 * double-checked locking on RalmetoDatabase.Companion, so concurrent callers build it at most
 * once.
 */
package app.provider;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valbeto.features.ralmeto.data.datasource.local.database.RalmetoDatabase;

import dagger.internal.Preconditions;

import ralmeto.dao.RalmetoInfoDao;

import kotlin.jvm.internal.Intrinsics;

public final class RalmetoDaoSourceImpl implements DatabaseProvider {
    public final RalmetoDao_Provides_ProvideFactoryFactory factory;

    public RalmetoDaoSourceImpl(RalmetoDao_Provides_ProvideFactoryFactory ralmetoDao_Provides_ProvideFactoryFactory) {
        this.factory = ralmetoDao_Provides_ProvideFactoryFactory;
    }

    @Override
    public final RalmetoInfoDao database() {
        Context context = this.factory.context;
        Preconditions.checkNotNullFromProvides(context);
        RalmetoDatabase ralmetoDatabase = RalmetoDatabase.instance;
        if (ralmetoDatabase == null) {
            synchronized (RalmetoDatabase.Companion) {
                // The instance is read again under the lock because another thread may have
                // finished the build while this one waited.
                ralmetoDatabase = RalmetoDatabase.instance;
                if (ralmetoDatabase == null) {
                    // With fallbackToDestructiveMigration, Room drops and recreates the tables
                    // when it has no migration for a schema version change, and the stored rows
                    // are lost.
                    RoomDatabase build = Room.databaseBuilder(context, RalmetoDatabase.class, "ralmeto-db").fallbackToDestructiveMigration().build();
                    Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(\n       \u2026\n                .build()");
                    ralmetoDatabase = (RalmetoDatabase) build;
                    RalmetoDatabase.instance = ralmetoDatabase;
                }
            }
        }
        RalmetoInfoDao ralmetoDao = ralmetoDatabase.ralmetoDao();
        Preconditions.checkNotNullFromProvides(ralmetoDao);
        return ralmetoDao;
    }
}
