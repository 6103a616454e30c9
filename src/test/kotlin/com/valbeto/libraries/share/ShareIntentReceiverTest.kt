/*
 * Drives the share-result broadcast receiver under Robolectric and reads the tracking it logs.
 * Each test calls chosen, which installs a target app, swaps every Timber tree for one that
 * records tag and message, sends the receiver its intent and idles the main looper so the receiver
 * has run before the assertions. tracked then keeps the recorded lines whose message starts with
 * the event name.
 */
package com.valbeto.libraries.share

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.valbeto.DBApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import tracking3.TrackingData

/** The share sheet tells the app which app the user shared to, and the share is tracked by its method */
@RunWith(RobolectricTestRunner::class)
class ShareIntentReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Tag and message of every log line after chosen plants its tree. Logs may arrive on other
     * threads, so the list is read and written only under its own lock.
     */
    private val logged = mutableListOf<Pair<String?, String>>()

    private fun chosen(shareMethod: String?) {
        // Installs a package with a label so the chosen component in the broadcast resolves to an
        // app name. The first test expects to find that label as the destination in the Firebase
        // line.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.chat.example"
            applicationInfo = ApplicationInfo().apply { packageName = "com.chat.example"; nonLocalizedLabel = "Chat" }
        })
        // Removing every other tree first leaves the recorder as the only Timber output.
        Timber.uprootAll()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                synchronized(logged) { logged += tag to message }
            }
        })
        val data = Bundle().apply {
            putString("shareMethod", shareMethod)
            putParcelable("trackingData", TrackingData(source = "Article Detail", contentId = "101"))
        }
        app.sendBroadcast(Intent(app, ShareIntentReceiver::class.java).putExtra("data", data)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.chat.example", "com.chat.example.Share")))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tracked(event: String) = synchronized(logged) { logged.filter { it.second.startsWith(event) } }

    @Test
    fun aSharedArticleIsTrackedWithTheAppItWentTo() {
        chosen("content_shared")
        val sdks = tracked("Content Shared").map { it.first }.toSet()
        assertTrue(sdks.toString(), sdks.containsAll(listOf("Tracking_Firebase", "Tracking_Branch", "Tracking_CleverTap")))
        assertTrue(tracked("Content Shared").first { it.first == "Tracking_Firebase" }.second.contains("Destination=Chat"))
    }

    @Test
    fun anUnknownMethodIsNotTracked() {
        chosen("copy_link")
        // An unrecognised share method is expected to produce neither the shared-content event nor
        // the invite-link event.
        assertEquals(emptyList<Pair<String?, String>>(), tracked("Content Shared") + tracked("Invite Link Shared"))
    }
}
