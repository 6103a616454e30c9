/*
 * Wires the social-count use cases by hand, building database, network and login providers from
 * the application context and the app component. It then gives one shared dispatcher to both use
 * cases. All of this runs in init, so both use case fields are set as soon as the object exists.
 */
package app.qualelia

import android.content.Context
import app.activities2.ActivitiesCountDataSources
import app.database.AppContextModule
import app.database.DatabaseModule
import app.di5.ModuleProvider
import app.factory.ComponentProvider
import app.login.LoginDataSource
import app.login3.LoginRepository
import app.repo.SwitchDepProvider
import app.factory2.ServiceFactory
import app.qualelia.di.DatabaseProvider
import app.qualelia.di.LoginRepositoryProvider
import app.qualelia.di.NetworkBuilderProvider
import com.valbeto.libraries.core.basecomponent.BaseApplication

internal class SocialCountsUseCases(appContext: Context) {
    var refreshUseCase: RefreshActivitiesCountUseCase
    var bookmarkUseCase: BookmarkUpdateUseCase

    init {
        // The application context must be a BaseApplication; any other Application fails this cast
        // with a ClassCastException.
        val appComponent = (appContext.applicationContext as BaseApplication).appComponent()

        val moduleC = AppContextModule(appContext.applicationContext)
        val moduleB = DatabaseModule(moduleC, migration.MigrationHolder(1))
        val migrationHolder = migration.MigrationHolder(5)
        val databaseProvider = DatabaseProvider(moduleB)
        val switchDepProvider = SwitchDepProvider(databaseProvider, 11)
        val networkBuilderProvider = NetworkBuilderProvider(appComponent)
        val moduleProvider = ModuleProvider(migrationHolder, networkBuilderProvider, 15)
        val componentProvider = ComponentProvider(moduleProvider, 9)

        val netFactoryProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(switchDepProvider, componentProvider, 23))
        val loginRepository = LoginRepositoryProvider(appComponent)
        // Each use case takes the result of its own get() call, cast to
        // ActivitiesCountDataSources. The cast throws if the factory returns any other type.
        val refreshRepository = netFactoryProvider.get() as ActivitiesCountDataSources
        val loginChecker = LoginRepository(LoginDataSource(dagger.internal.DoubleCheck.lazy(loginRepository)))
        val dispatcher = kotlinx.coroutines.Dispatchers.Default
        dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher)

        refreshUseCase = RefreshActivitiesCountUseCase(
            activitiesCountRepository = refreshRepository,
            loginChecker = loginChecker,
            dispatcher = dispatcher
        )

        val bookmarkRepository = netFactoryProvider.get() as ActivitiesCountDataSources
        dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher)
        bookmarkUseCase = BookmarkUpdateUseCase(
            activitiesCountRepository = bookmarkRepository,
            dispatcher = dispatcher
        )
    }
}
