/*
 * The server call of the migration: the messaging token with the topics the old app subscribed to.
 */
package app.migration.data

import app.network.api.FcmTokenApi

class MigrationRemoteDataSource(
    val migrationApi: FcmTokenApi,
)
