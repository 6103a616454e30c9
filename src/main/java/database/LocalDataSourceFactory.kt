/*
 * The media-preview video screen's login store: the login preferences, read when first needed.
 */
package database

import app.login3.LoginLocalDataSource
import app.login3.LoginSharedPreferences
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Passes the preferences straight through: each get asks the provider again, and nothing is cached
 * here.
 */
class DaoFactory(private val preferences: Provider<LoginSharedPreferences>) : Factory<LoginSharedPreferences> {
    override fun get(): LoginSharedPreferences = preferences.get()

    companion object {
        fun create(preferences: Provider<LoginSharedPreferences>) = DaoFactory(preferences)
    }
}

class LocalDataSourceFactory(private val preferences: Provider<LoginSharedPreferences>) : Factory<LoginLocalDataSource> {
    /**
     * Each call wraps the provider in a new DoubleCheck lazy, so every data source reads the
     * preferences at first use and keeps that one value.
     */
    override fun get() = LoginLocalDataSource(DoubleCheck.lazy(preferences))

    companion object {
        fun create(preferences: Provider<LoginSharedPreferences>) = LocalDataSourceFactory(preferences)
    }
}
