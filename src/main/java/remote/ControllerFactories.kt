/*
 * The magazine router's login sources: the stored login (ControllerServiceFactory, over the app
 * component's login preferences) and the login repository over it (ControllerSourceFactory).
 */
package remote

import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import javax.inject.Provider

class ControllerServiceFactory private constructor(
    private val appComponent: Provider<app.component.AppComponent>,
) : Provider<LoginLocalDataSource> {
    override fun get() = LoginLocalDataSource { appComponent.get().provideLoginSharedPreference() }

    companion object {
        fun create(appComponent: Provider<app.component.AppComponent>) = ControllerServiceFactory(appComponent)
    }
}

class ControllerSourceFactory private constructor(
    private val localSource: Provider<LoginLocalDataSource>,
) : Provider<LoginRepository> {
    override fun get() = LoginRepository(localSource.get())

    companion object {
        fun create(localSource: Provider<LoginLocalDataSource>) = ControllerSourceFactory(localSource)
    }
}
