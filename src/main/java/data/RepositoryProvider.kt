/*
 * The login flow controller's rewards-banner table (see logindi.LoginModule): the banner DAO of the
 * app's database with the token store and tracker of the app's graph.
 */
package data

import app.component.AppComponent
import app.database.AppContextModule
import app.database.DatabaseModule
import javax.inject.Provider
import migration.MigrationHolder
import rewards.repository.RewardsBannerLocalDatasource

class RepositoryProvider(
    private val appContextModule: AppContextModule,
    private val appComponent: Provider<AppComponent>,
) : Provider<RewardsBannerLocalDatasource> {
    override fun get(): RewardsBannerLocalDatasource {
        val graph = appComponent.get()
        return RewardsBannerLocalDatasource(
            DatabaseModule(appContextModule, MigrationHolder(1)).rewardsBannerDao(),
            graph.authTokenStore(),
            graph.getAnalyticsTracker(),
        )
    }

    companion object {
        @JvmStatic
        fun create(appContextModule: AppContextModule, appComponent: Provider<AppComponent>) =
            RepositoryProvider(appContextModule, appComponent)
    }
}
