/*
 * Tests the feedback screen. It goes from the home screen to the profile tab, then the feedback
 * row, then the app-feedback entry. It checks the single mail intent that entry starts: recipient,
 * subject, and a body holding the user's id. A resolvable `mailto:` handler is registered first,
 * so the device has an app that can take the intent.
 */
package com.valbeto.features.profile.ui.profile

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runFollowingLinks
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feedback screen, opened from the profile tab's row: the app-feedback row writes a mail with the device's details */
@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {
    @get:Rule
    val running = RunningApp()

    /**
     * Collects every TextView under this view, depth first, in child order. Views that are neither
     * TextViews nor groups add nothing.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theAppFeedbackRowWritesAMailWithTheUsersIdToTheFeedbackAddress() {
        val app = running.app
        // The device has a mail app
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "com.example.mail.Compose" } })
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        // Tapping the profile item on the bottom bar opens the profile tab.
        activity.findViewById<View>(R.id.navigation_profile).performClick()
        runUntil { activity.shownFragment<ProfileFragment>()?.view != null }
        // The feedback row is found by its visible title rather than by an id. `first` throws if
        // no text matches.
        activity.shownFragment<ProfileFragment>()!!.requireView().texts().first { it.text.toString() == app.getString(R.string.feedback_title) }.performClick()
        controller.runFollowingLinks { activity.shownFragment<FeedbackFragment>()?.view != null }

        activity.shownFragment<FeedbackFragment>()!!.requireView().findViewById<View>(R.id.text_app_feedback).performClick()
        val started = mutableListOf<Intent>()
        // Intents started while the app runs are gathered into `started` until a SENDTO appears.
        // `single` below requires exactly one such intent.
        controller.runFollowingLinks(started) { started.any { it.action == Intent.ACTION_SENDTO } }
        val mail = started.single { it.action == Intent.ACTION_SENDTO }
        assertEquals(Uri.parse("mailto:"), mail.data)
        // The recipient array must be exactly the one feedback address from resources.
        assertArrayEquals(arrayOf(app.getString(R.string.feedback_email_id)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(app.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val uid = app.getCoreComponent().provideAuthUidProvider().getUid()!!
        // On failure, the assertion message prints the whole body. It passes if the body contains
        // `DB ID : ` followed by the current uid.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), "DB ID : $uid" in mail.getStringExtra(Intent.EXTRA_TEXT)!!)
    }
}
