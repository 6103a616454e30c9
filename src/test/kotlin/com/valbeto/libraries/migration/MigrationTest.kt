package com.valbeto.libraries.migration

import androidx.room.Room
import app.installation.DeviceIdKey
import app.installation.MigrationPreferences
import app.installation.PrefKey
import com.bhaskar.divyamarathi.R
import com.google.firebase.messaging.FirebaseMessaging
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.runUntil
import com.valbeto.libraries.migration.data.localdatasource.MigrationDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.SharedPrefFiles
import prefs.TrackingPreferences
import server.Notifications
import timber.log.Timber
import tracking.DayEventTracking

/**
 * The old app's data migration, which the app's start runs once a process: an install upgraded from the old
 * app sends the topics the old app was subscribed to with the device's FCM token, and records the upgrade.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @get:Rule
    val running = RunningApp { oldApp() }

    /**
     * The device as the old app left it: its install store (device id, user id), its database with the
     * notification topics, and the FCM token of the app's registration (Play services issues it on a phone;
     * here it is put where Firebase Messaging keeps it, for the placeholder sender). The start is a new process's.
     */
    private fun oldApp() {
        val app = running.app
        val onboarding = app.getCoreComponent().getGateway()
        val migration = MigrationPreferences(app)
        // A migration that an earlier start of this test ran (the process's first) found no old app; it is undone
        runUntil { onboarding.userUpgradedFromOldVariant == 0 || migration.isNotificationMigrated }
        onboarding.userUpgradedFromOldVariant = 0
        migration.isNotificationMigrated = false
        app.getSharedPreferences(SharedPrefFiles.InstallationPreferences.fileName, 0).edit()
            .putString(DeviceIdKey.KEY_DEVICE_ID.key, "old-device-7").putString(PrefKey.DB_ID.key, "4711").commit()
        Room.databaseBuilder(app, MigrationDatabase::class.java, "DivyaDatabase").build().apply {
            openHelper.writableDatabase.execSQL("INSERT INTO FCMTopicInfo VALUES ('Local News', 'Local News', 1, 1), ('ads', 'Ads', 0, 2)")
            close()
        }
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|${app.getString(R.string.gcm_defaultSenderId)}|*",
            JSONObject().put("token", "fcm-token-1").put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit()
        Migration.initialized = false
        MigrationDatabase.instance = null
    }

    @Test
    fun anUpgradeFromTheOldAppSendsItsSubscribedTopicsWithTheTokenAndIsRecorded() {
        val app = running.app
        var topics: Any? = null
        runUntil {
            topics = app.getCoreComponent().provideAuthUidProvider().getUid()?.let { running.server.state.user(it) }?.store?.get(Notifications.OLD_TOPICS)
            topics != null
        }
        assertEquals(JsonArray(listOf(JsonPrimitive("Local_News"))), topics)
        val user = running.server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!
        assertEquals(JsonPrimitive("fcm-token-1"), (user.store["fcmToken"] as JsonObject)["fcmToken"])
        val onboarding = app.getCoreComponent().getGateway()
        assertEquals(2, onboarding.userUpgradedFromOldVariant)
        assertTrue(onboarding.newVariantInstallTime > 0)
        runUntil { MigrationPreferences(app).isNotificationMigrated }
    }

    @Test
    fun anUpgradedInstallCountsItsDayEventsFromTheNewAppsInstall() {
        val app = running.app
        runUntil { app.getCoreComponent().getGateway().userUpgradedFromOldVariant == 2 }
        runBlocking { DayEventTracking(app).trackContentViewed("Video") }
        assertEquals(setOf("D0 Content Viewed"), TrackingPreferences(app).recordedBranchEvents)
    }

    @Test
    fun aLaterStartSendsTheNewAppsInstallTimeAsTheFirstOpen() {
        val app = running.app
        val migration = MigrationPreferences(app)
        runUntil { migration.isMixpanelUserdataMigrationChecked }
        val people = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (tag == "Tracking_Mixpanel" && "{App=DvM" in message) synchronized(people) { people += message }
            }
        })
        app.getCoreComponent().getGateway().newVariantInstallTime = 1_700_000_000_000L
        migration.isMixpanelUserdataMigrationChecked = false
        Migration(app)
        runUntil { synchronized(people) { people.isNotEmpty() } }
        assertTrue(people.single(), "First App Open Datetime=2023-11-14T22:13:20" in people.single())
        Timber.uprootAll()
    }
}
