/*
 * Adapts a DatabaseProvider to jv.Provider. Every get() calls database() again and checks the
 * result is non-null, and any caching is left to the DatabaseProvider.
 */
package app.provider;

import app.util2.Preconditions;

import jv.Provider;

import ralmeto.dao.RalmetoInfoDao;

public final class RalmetoDaoProvider implements Provider {
    public final DatabaseProvider source;

    public RalmetoDaoProvider(DatabaseProvider databaseProvider) {
        this.source = databaseProvider;
    }

    @Override // jv.Provider
    public final Object get() {
        RalmetoInfoDao database = this.source.database();
        Preconditions.checkNotNullFromComponent(database);
        return database;
    }
}
