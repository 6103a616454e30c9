/*
 * The edit-profile screen's graph as UserProfileFragment builds it (under the name AppDependencies,
 * which the Dagger form of this graph, AppDependencies.java beside it, holds): the deep-link
 * handler with the screen info, the feature dependencies, the app component, the dispatchers and the database
 * component. pushProvider gives the view-model factory that builds UserProfileViewModel (through
 * the login screens' graph, LoginComponent, which lays out the same view models over the same
 * components); adsProvider gives the app's config. The Dagger form stays out of the build: it
 * stands on some thirty missing switch factories.
 */
package app.di.graph

import app.categorygrid.LoginComponent
import app.component.AppComponent
import app.database.DatabaseModule
import app.deeplink5.UserProfileDeepLinkHandler
import app.di4.ViewModelFactory
import config.AppConfig
import coroutines.CoroutinesModule
import javax.inject.Provider
import session.SessionStore

class UserProfileAppDependencies(
    userProfileDeepLinkHandler: UserProfileDeepLinkHandler,
    sessionStore: SessionStore,
    appComponent: AppComponent,
    coroutinesModule: CoroutinesModule,
    databaseModule: DatabaseModule,
) {
    val pushProvider: Provider<ViewModelFactory> =
        LoginComponent(userProfileDeepLinkHandler, appComponent, coroutinesModule, databaseModule).viewModelFactoryProvider

    val adsProvider: Provider<AppConfig> = Provider { AppConfig() }
}
