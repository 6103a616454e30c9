/*
 * The migration's local data: the old app's database (its subscribed notification topics) and the
 * selected cities of the app's own database.
 */
package app.migration.data

import app.city.CityDataDao
import app.installation.FcmTopicDao

class MigrationLocalDataSource(
    val migrationDao: FcmTopicDao,
    val cityDao: CityDataDao,
)
