/*
 * Sends the Firebase messaging token together with the currently subscribed topics through
 * the migration API's updateFcmToken, once per install. postSubscribeTopic checks the migrated
 * flag, fetches and normalizes topic names, suspends for the token, then hands off to
 * postSubscribedTopicsAndToken, which sets the migrated and token-registered flags only when the
 * post succeeds. Because every failure leaves the flags unset, a later call repeats the whole
 * migration.
 */
package app.migration

import android.util.Log
import app.core.logging.ExceptionLogger
import app.migration.data.MigrationLocalDataSource
import app.migration.data.MigrationPrefDataSource
import app.migration.data.MigrationRemoteDataSource
import app.migration.data.OldAppDataSource
import com.valbeto.libraries.migration.data.model.SendTopicInfo
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import token.TokenTaskListener

class MigrationRepository(
    val localDataSource: MigrationLocalDataSource,
    val prefDataSource: MigrationPrefDataSource,
    val oldAppDataSource: OldAppDataSource,
    val remoteDataSource: MigrationRemoteDataSource,
) {
    suspend fun postSubscribeTopic() {
        if (prefDataSource.migrationPreferences.get().isNotificationMigrated) return
        // When the install did not come from the old app there is nothing to send, so the migration
        // is marked done and later calls return at once.
        if (!oldAppDataSource.isUpgradeNeeded()) {
            prefDataSource.migrationPreferences.get().isNotificationMigrated = true
            return
        }
        val topics = localDataSource.migrationDao
            .getSubscribedTopics()
            .map { feature ->
                feature.topic.replace(" ", "_").replace("&", "-").replace("+", "-")
            }
        // Checking treeCount skips building the log string when no logging tree is planted.
        if (Timber.treeCount > 0) {
            Timber.tag("MIGRATION").log(Log.VERBOSE, null as Throwable?, "Subscribed Topic List : $topics")
        }

        runCatching {
            suspendCoroutine<String> { continuation ->
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenTaskListener(continuation))
            }
        }.onSuccess { token ->
            postSubscribedTopicsAndToken(token, topics)
        }.onFailure {
            // runCatching also catches coroutine cancellation, so it is rethrown to let
            // cancellation reach the caller instead of being logged as an error.
            if (it is CancellationException) throw it
            ExceptionLogger.log("migration", "Token Found Error: ${it.message}", it)
        }
    }

    private suspend fun postSubscribedTopicsAndToken(
        token: String?,
        topicList: List<String>,
    ) {
        // A null token ends the call without setting the migrated flag, so the next
        // postSubscribeTopic call tries again.
        token ?: return
        val get = runCatching {
            val body = SendTopicInfo(token, topicList)
            remoteDataSource.migrationApi.updateFcmToken(body)
        }
        get.onSuccess {
            if (Timber.treeCount > 0) {
                Timber.tag("MIGRATION").log(Log.VERBOSE, null as Throwable?, "Subscribed Topic Registered Success")
            }
            prefDataSource.migrationPreferences.get().isNotificationMigrated = true
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "FCM TOKEN : migrated : setTokenRegisteredCompleted called")
            }
            prefDataSource.onboardingPreferences
                .get()
                .isTokenRegistered = true
        }.onFailure {
            if (Timber.treeCount > 0) {
                Timber.tag("MIGRATION").log(Log.VERBOSE, null as Throwable?, "Subscribed Topic Registered Failed")
            }
            if (it is CancellationException) throw it
            ExceptionLogger.log("migration", "Migration repo: ${it.message}", it)
        }
    }
}
