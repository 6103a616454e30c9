/*
 * Tests the notification settings list and the autostart prompt, each opened by its deep link in
 * the main activity and reached through `open`. `open` stores the activity controller in
 * `controller`, which the permission test uses later. Switch changes are checked in three places:
 * the local category DAO, the fake server's `notificationCategoriesOff` list for the signed-in
 * uid, and the prefs database for Sound. `stop` clears both database singletons after each test,
 * so the next test opens fresh ones.
 */
package com.valbeto.features.notificationsettings.ui.view

import android.content.ComponentName
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.runFollowingLinks
import com.valbeto.launcher.texts
import app.notification.prefs.NotificationPrefsDatabase
import notification3.NotificationPref
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import com.valbeto.ui.MainActivity
import android.content.Intent
import android.provider.Settings
import android.view.View
import org.robolectric.android.controller.ActivityController
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.valbeto.libraries.notificationsettingsdatabase.NotificationSettingsDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The notification settings screen and the autostart prompt, opened by their deep links in the app's main activity */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class NotificationSettingsScreensTest {
    @get:Rule
    val running = RunningApp()
    private val app get() = running.app

    @After
    fun stop() {
        // Closes the Room singleton and clears it, so the next test's app builds a new instance.
        NotificationSettingsDatabase.instance?.close()
        NotificationSettingsDatabase.instance = null
        // The prefs database keeps its singleton in a static `instance` field with no setter.
        // Reflection sets that field to null.
        NotificationPrefsDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Set by each call to `open`. The test for the turn-on button reads it afterwards to collect
     * the intents the activity starts.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Waits in two stages. First the nav controller must reach `destination`. Then the nav host's
     * last child fragment with a view must be of class `expected`. That fragment is returned.
     */
    private fun open(link: String, destination: Int, expected: Class<*>): Fragment {
        controller = launchMainActivity().openLink(link)
        runUntil { controller.get().navController.currentDestination?.id == destination }
        val host = controller.get().supportFragmentManager.fragments.first { it is NavHostFragment }
        // A new destination can sit in the child manager before its view exists. Only fragments
        // whose views are created count here.
        runUntil { host.childFragmentManager.fragments.lastOrNull { it.view != null }?.javaClass == expected }
        return host.childFragmentManager.fragments.last { it.view != null }
    }

    @Test
    fun aCategoryToggledTwiceInOneVisitIsSavedAsItsSwitchShowsAndAFixedCategoryIsRefused() {
        val fragment = open("dbapp://settings/notification/?source=Profile", R.id.notificationSettingsFragment, NotificationSettingsFragment::class.java)
        // Scans only the list's attached children for a row whose direct child is a TextView with
        // `name`. It returns null while the list has not laid that row out, which is what the wait
        // below relies on.
        fun row(name: String) = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it) as? ViewGroup }
                .firstOrNull { row -> (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text == name } }
        }
        runUntil { row("National") != null }

        fun isOn() = row("National")!!.findViewById<SwitchCompat>(R.id.notification_switch).isChecked
        // The starting state is not fixed. Both waits are phrased relative to it.
        val wasOn = isOn()
        val dao = NotificationSettingsDatabase.instance!!.notificationCategoryDao()
        row("National")!!.performClick()
        // The click counts as saved only when both hold: the DAO's disabled names contain National
        // exactly when it started on, and the switch has flipped. `runBlocking` lets the suspend
        // DAO call run inside the polling lambda.
        runUntil { ("National" in runBlocking { dao.getDisabledCategoryNames() }) == wasOn && isOn() != wasOn }
        row("National")!!.performClick()
        runUntil { ("National" in runBlocking { dao.getDisabledCategoryNames() }) != wasOn && isOn() == wasOn }
        // After two clicks the switch is back where it started. The server's off list must
        // therefore hold 2 only if National started off.
        val user = running.server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!
        assertEquals(!wasOn, JsonPrimitive(2) in (user.store["notificationCategoriesOff"] as? JsonArray).orEmpty())

        // This is the category the test name calls fixed. Refusing it shows a toast with the
        // category's title.
        row("Breaking news")!!.performClick()
        runUntil { ShadowToast.getTextOfLatestToast() == "Breaking news" }
    }

    /**
     * Opens the same settings link and returns its RecyclerView.
     */
    private fun settingsList() = open("dbapp://settings/notification/?source=Profile", R.id.notificationSettingsFragment,
        NotificationSettingsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /** Each row's title and switch at the list's positions, 1 to 4 the news categories, 6 Sound */
    private fun RecyclerView.shown() = (0 until (adapter?.itemCount ?: 0)).mapNotNull { position ->
        findViewHolderForAdapterPosition(position)?.itemView?.let { row ->
            row.findViewById<SwitchCompat>(R.id.notification_switch)?.let { texts(row).first() to it.isChecked }
        }
    }

    /**
     * With the starting state all on, three clicks are traced. Position 3 is clicked, so the
     * server list becomes [3] and the switches read true,true,false,true,true. Position 3 again
     * empties the list and all switches are on. Position 4 gives [4] and
     * true,true,true,false,true. In these expectations, a row's server value equals its adapter
     * position.
     */
    @Test
    fun categoriesSwitchedOffAndOnInAnyOrderKeepTheirOwnNamesAndStates() {
        val list = settingsList()
        // Waits for all five switch rows to be bound before any holder is looked up by position.
        runUntil { list.shown().size == 5 }
        val uid = app.getCoreComponent().provideAuthUidProvider().getUid()
        fun off() = (running.server.state.user(uid)?.store?.get("notificationCategoriesOff") as? JsonArray).orEmpty().map { it.jsonPrimitive.long }
        for ((position, offAfter) in listOf(3 to listOf(3L), 3 to listOf(), 4 to listOf(4L))) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            runUntil { off() == offAfter && list.shown().map { it.second } == listOf(true, true, 3L !in offAfter, 4L !in offAfter, true) }
        }
        assertEquals(listOf("Breaking news" to true, "National" to true, "Sports" to true, "Business" to false, "Sound" to true), list.shown())
    }

    @Test
    fun twoCategoriesSwitchedOffInQuickSuccessionAreBothSaved() {
        val list = settingsList()
        runUntil { list.shown().size == 5 }
        val uid = app.getCoreComponent().provideAuthUidProvider().getUid()
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        fun off() = (running.server.state.user(uid)?.store?.get("notificationCategoriesOff") as? JsonArray).orEmpty().map { it.jsonPrimitive.long }
        runUntil { off().toSet() == setOf(3L, 4L) && list.shown().map { it.second } == listOf(true, true, false, false, true) }
    }

    @Test
    fun soundSwitchedOffShowsOffOnTheNextVisit() {
        var list = settingsList()
        runUntil { list.shown().size == 5 }
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        // Delegated to the prefs database, so each read inside the wait below sees the current
        // stored value.
        val sound by NotificationPrefsDatabase.getInstance(app).booleanPref(NotificationPref.NOTIFICATION_SOUND, true)
        runUntil { !sound && list.shown().last() == ("Sound" to false) }
        list = settingsList()
        // Two conditions gate the check: the rows must be present, and at least 3000 ms must have
        // passed. A late write that turned Sound back on would show in the final assertion.
        val settled = System.currentTimeMillis() + 3000
        runUntil { list.shown().size == 5 && System.currentTimeMillis() > settled }
        assertEquals("Sound" to false, list.shown().last())
    }

    @Test
    fun turnOnOpensThePhonesNotificationSettingsForTheApp() {
        // the notification permission is not granted, so the screen asks for it
        val fragment = open("dbapp://settings/notification/?source=Profile", R.id.notificationSettingsFragment, NotificationSettingsFragment::class.java)
        // The turn-on button is shown only while the permission is missing, so the wait below also
        // confirms that state.
        val turnOn = fragment.requireView().findViewById<View>(R.id.turn_on_notification)
        runUntil { turnOn.isShown }
        turnOn.performClick()
        val started = mutableListOf<Intent>()
        controller.runFollowingLinks(started) { started.isNotEmpty() }
        // Exactly one intent must start. It opens the app notification settings with this app's
        // package as the extra.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.single().action)
        assertEquals(app.packageName, started.single().getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun theAutostartPromptShowsItsInfoAndOpensThePhonesAutostartSettings() {
        // The package manager is given the autostart settings activity, so the prompt finds an
        // activity to start.
        val settings = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        val prompt = open("dbapp://settings/autostart/?source=Notification%20Settings", R.id.notificationAutoStartFragment, NotificationAutoStartFragment::class.java)
        val title = prompt.requireView().findViewById<TextView>(R.id.autostart_title_text)
        runUntil { title.text.toString() == app.getString(R.string.autostart_title) }
        prompt.requireView().findViewById<android.view.View>(R.id.autostart_next_button).performClick()
        // The Next button starts the registered component directly.
        assertEquals(settings, shadowOf(app).nextStartedActivity.component)
        // After starting the settings, the prompt dismisses itself. Either removal or detachment
        // ends the test.
        runUntil { prompt.isRemoving || !prompt.isAdded }
    }
}
