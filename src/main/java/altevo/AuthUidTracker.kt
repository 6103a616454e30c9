/*
 * Reacts to an auth UID change by handing the new ID to BranchConfig, GenericAdapter and
 * TrackingFacade, setting user attributes, and logging a "Registered User" event. It also logs a
 * "DBID Changed" event whenever an old ID was present. onAuthUidChanged only delegates to
 * trackAuthUidChange, which calls trackRegisterUserEvent last. trackRegisterUserEvent reads two
 * ADIDs from uidProvider and records each failure's message in place of the value, so one failed
 * lookup never stops the event.
 */
package altevo

import android.util.Log
import timber.log.Timber
import migration.MigrationHolder
import app.net.AppInfoSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.branch.referral.Branch
import auth3.AuthUidChangeObserver
import kotlin.random.Random
import tracking.TrackingFacade
import tracking.TrackingOptions
import setup.InterceptorModule
import trackingsetup.TrackingManager

@Suppress("DEPRECATION")
class AuthUidTracker(
    private val uidProvider: AppInfoSource,
    private val uidTracker: InterceptorModule
): AuthUidChangeObserver {

    override suspend fun onAuthUidChanged(oldDbId: String?, newDbId: String?) {
        trackAuthUidChange(oldDbId, newDbId)
    }

    suspend fun trackAuthUidChange(oldDbId: String?, newDbId: String?) {
        // The message is only built and logged while treeCount is positive.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "trackAuthUidChange $newDbId")
        }
        // A null new ID skips identity setup and the registration event, but the old-ID event
        // below still fires, with a null "New DBID".
        newDbId?.let {
            // Failures in these two calls are only logged, so the tracker user ID and the
            // attributes are still set.
            try {
                Branch.getInstance().setIdentity(newDbId)

                FirebaseCrashlytics.getInstance().setUserId(newDbId)
            } catch (e: Exception) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, " Release build will remove Exception in next build: $e")
                }
            }

            TrackingManager.trackingTrigger.identify(newDbId, TrackingOptions())

            // Random user bucket in 0..99
            val currentUserBucket = Random.nextInt(0, 100)
            // This bucket comes from the ID itself, while currentUserBucket is drawn fresh on
            // every call, so the same ID can get a different "User Bucket" on each change.
            val dbIdBucket = MigrationHolder.getDbIdBucket(newDbId)

            // Both maps carry the same four values; only the app key differs, "App" in the first
            // and "Current App" in the second.
            TrackingManager.trackingTrigger.setUserProperties(
                mapOf(
                    "App" to "DvM",
                    "DBID" to newDbId,
                    "User Bucket" to currentUserBucket,
                    "DBID Bucket" to dbIdBucket
                ),
                mapOf(
                    "Current App" to "DvM",
                    "DBID" to newDbId,
                    "User Bucket" to currentUserBucket,
                    "DBID Bucket" to dbIdBucket
                ),
                trackingConfig = TrackingOptions()
            )
            trackRegisterUserEvent(newDbId)
        }
        oldDbId?.let {
            TrackingFacade.trackEvent(
                eventName = "DBID Changed",
                propertyMap = mapOf(
                    "Old DBID" to oldDbId,
                    "New DBID" to newDbId
                ),
                trackRequestOption = TrackingOptions(true, false, false)
            )
        }
    }

    suspend fun trackRegisterUserEvent(dbId: String) {
        var adid1: String? = null
        var adid1Error: String? = null
        try {
            // Catching Throwable stores its message, which may be null, instead of letting the
            // lookup abort the event.
            adid1 = uidProvider.fetchToken()
        } catch (throwable: Throwable) {
            adid1Error = throwable.message
        }

        var adid2: String? = null
        var adid2Error: String? = null

        try {
            adid2 = uidProvider.invokeReflective()
        } catch (throwable: Throwable) {
            adid2Error = throwable.message
        }

        // Unlike the two ADID lookups, this call is not wrapped, so an exception here escapes
        // before the event is sent.
        val androidId = uidProvider.getToken()

        TrackingFacade.trackEvent(
            eventName = "Registered User",
            propertyMap = mapOf(
                "DBID" to dbId,
                "ADID 1" to adid1,
                "ADID 2" to adid2,
                "Android ID" to androidId,
                "Error ADID 1" to adid1Error,
                "Error ADID 2" to adid2Error
            ),
            trackRequestOption = TrackingOptions(true, true, true, false)
        )
    }
}
