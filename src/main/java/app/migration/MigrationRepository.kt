/*
 * Sends the Firebase messaging token together with the currently subscribed topics through
 * topicStore.bookmarkApi.updateFcmToken, once per install. postSubscribeTopic checks the migrated
 * flag, fetches and normalizes topic names, suspends for the token, then hands off to
 * postSubscribedTopicsAndToken, which sets the migrated and token-registered flags only when the
 * post succeeds. Because every failure leaves the flags unset, a later call repeats the whole
 * migration.
 */
package app.migration

import android.util.Log
import app.bookmark2.BookmarkBinder
import app.core.logging.ExceptionLogger
import app.deeplink9.MediaPreviewTracker
import app.installation.TableHolder
import app.support2.MigrationChecker
import com.valbeto.libraries.migration.data.model.SendTopicInfo
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import token.TokenTaskListener

class MigrationRepository(
    private val remote: TableHolder,
    private val messaging: MediaPreviewTracker,
    private val preferences: MigrationChecker,
    private val topicStore: BookmarkBinder,
) {
    suspend fun postSubscribeTopic() {
        if (messaging.source.get().notificationMigrated) return
        // When preferences.isUnset() is true there is nothing to send, so the migration is marked
        // done and later calls return at once.
        if (preferences.isUnset()) {
            messaging.source.get().notificationMigrated = true
            return
        }
        val topics = remote.first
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
            ExceptionLogger.logException("migration", "Token Found Error: ${it.message}", it)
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
            topicStore.bookmarkApi.updateFcmToken(body)
        }
        get.onSuccess {
            if (Timber.treeCount > 0) {
                Timber.tag("MIGRATION").log(Log.VERBOSE, null as Throwable?, "Subscribed Topic Registered Success")
            }
            messaging.source.get().notificationMigrated = true
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "FCM TOKEN : migrated : setTokenRegisteredCompleted called")
            }
            messaging.state
                .get()
                .isTokenRegistered = true
        }.onFailure {
            if (Timber.treeCount > 0) {
                Timber.tag("MIGRATION").log(Log.VERBOSE, null as Throwable?, "Subscribed Topic Registered Failed")
            }
            if (it is CancellationException) throw it
            ExceptionLogger.logException("migration", "Migration repo: ${it.message}", it)
        }
    }
}
