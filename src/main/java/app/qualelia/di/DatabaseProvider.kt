/*
 * Hands the activity counts' DAO of the app's database to SocialCountsUseCases.
 */
package app.qualelia.di

import activities.ActivitiesCountsDao
import app.database.DatabaseModule
import javax.inject.Provider

class DatabaseProvider(private val module: DatabaseModule) : Provider<ActivitiesCountsDao> {
    override fun get(): ActivitiesCountsDao = module.activitiesCountsDao()
}
