/*
 * Adapts a DatabaseProvider to Provider. Every get() calls database() again and checks the
 * result is non-null, and any caching is left to the DatabaseProvider.
 */
package app.provider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ralmeto.dao.RalmetoInfoDao;

public final class RalmetoDaoProvider implements Provider {
    public final DatabaseProvider source;

    public RalmetoDaoProvider(DatabaseProvider databaseProvider) {
        this.source = databaseProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        RalmetoInfoDao database = this.source.database();
        Preconditions.checkNotNullFromComponent(database);
        return database;
    }
}
