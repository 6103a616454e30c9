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
import activities.ActivitiesApiService
import app.activities.ActivitiesCounts
import app.login3.LoginLocalDataSource as LoginDataSource
import app.login3.LoginRepository
import app.qualelia.di.DatabaseProvider
import app.qualelia.di.LoginRepositoryProvider
import app.qualelia.di.NetworkBuilderProvider
import com.valbeto.libraries.core.basecomponent.BaseApplication

class SocialCountsUseCases(appContext: Context) {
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
        val activitiesCounts = ActivitiesCounts(databaseProvider.get())
        val networkBuilderProvider = NetworkBuilderProvider(appComponent)
        val activitiesApi = networkBuilderProvider.get().create(ActivitiesApiService::class.java)

        val netFactoryProvider = dagger.internal.DoubleCheck.provider(javax.inject.Provider { ActivitiesCountDataSources(activitiesCounts, activitiesApi) })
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
