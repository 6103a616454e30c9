/*
 * The login flow controllers' login sources (see logindi.LoginModule): the stored login state,
 * over the app's login preferences, and the login repository over it.
 */
package factories

import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.login3.LoginSharedPreferences
import dagger.internal.DoubleCheck
import javax.inject.Provider

class DataSourceFactory(private val preferences: Provider<LoginSharedPreferences>) : Provider<LoginLocalDataSource> {
    override fun get() = LoginLocalDataSource(DoubleCheck.lazy(preferences))

    companion object {
        @JvmStatic
        fun create(preferences: Provider<LoginSharedPreferences>) = DataSourceFactory(preferences)
    }
}

class ApiServiceFactory(private val localDataSource: Provider<LoginLocalDataSource>) : Provider<LoginRepository> {
    override fun get() = LoginRepository(localDataSource.get())

    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<LoginLocalDataSource>) = ApiServiceFactory(localDataSource)
    }
}

/** The app's login preferences, as the user-profile flow controller's graph reads them */
class ServiceFactory(private val core: Provider<app.di4.AppComponent>) : Provider<LoginSharedPreferences> {
    override fun get(): LoginSharedPreferences = core.get().getAnalytics()

    companion object {
        @JvmStatic
        fun create(core: Provider<app.di4.AppComponent>) = ServiceFactory(core)
    }
}
