/*
 * Drives the podcast paywall against an ApiServer started for the app, after all stored
 * subscription data is cleared. Three episode checks by the full player's view model play and the
 * fourth locks. The lock's data, passed to the mini player's click listener, starts a link that
 * LocationScreens resolves to the blocker fragment, whose texts are checked and whose not-now
 * button must return to the caller. A second test stops the server and expects only the loader to
 * turn on and off. One lazily made view model and one forever-observer feed every state into the
 * shared list.
 */
package com.valbeto.podcast.ui.paywall

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.categorygrid.PodcastComponent
import app.database.AppContextModule
import app.database.DatabaseModule
import app.home.PlayerClickListener
import com.valbeto.launcher.runUntil
import app.podcast.PodcastFullViewModel
import app.podcast.PodcastState
import app.podcast.model.PodcastEpisode
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.SubscriptionCommonLocalDataSource

/**
 * The podcast paywall with its premium check in force: past the month's free podcasts the full
 * player's check locks the episode, and the locked mini player opens the blocker with the
 * server's prompt, which the user can leave.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallBlockerTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        // The server starts before app.onCreate, so the components rebuilt there talk to this
        // test's server.
        server.startForApp()
        app.onCreate()
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        // The clearing runs on the IO dispatcher and blocks until it finishes, so each test begins
        // with no stored subscription status, config or subscription preferences.
        runBlocking(Dispatchers.IO) {
            SubscriptionCommonLocalDataSource(database.subscriptionStatusDao(), database.subscriptionConfigDao(),
                app.getCoreComponent().providesSubscriptionSharedPreferences()).clearAllSubscriptionData()
        }
    }

    @After
    fun stop() = server.stop()

    /**
     * A lazy property is built at its first use inside a test, which comes after start() has
     * rebuilt the app's core component.
     */
    private val viewModel by lazy { PodcastComponent(app, app.getCoreComponent()).viewModelFactory.create(PodcastFullViewModel::class.java) }
    private val states = mutableListOf<PodcastState>()

    /** The full player's subscription check of an episode: every state it shows until its loader goes off */
    private fun check(storyId: Long): List<PodcastState> {
        // The observer is attached only once, because observing again on every call would record
        // each state several times. Clearing the list keeps only this call's states, and the wait
        // ends when the last state is the loader switched off.
        if (!viewModel.uiState.hasObservers()) viewModel.uiState.observeForever { states += it }
        states.clear()
        viewModel.checkForPodcastSubscription(PodcastEpisode("Home", storyId, title = "Episode $storyId", podcastUrl = "file:///e$storyId.wav", duration = 30))
        runUntil { states.lastOrNull() == PodcastState.CheckSubLoader(false) }
        return states.toList()
    }

    /**
     * single requires exactly one Play or Lock state among the recorded states and throws when
     * neither appears or several do.
     */
    private fun checked(storyId: Long) = check(storyId).single { it is PodcastState.PlayPodcast || it is PodcastState.LockPodcast }

    @Test
    fun theFourthPodcastOfTheMonthOpensTheBlocker() {
        // Stories 301 to 303 each play, and 304, the fourth distinct episode, must come back
        // locked with the lock type LOCKED.
        for (storyId in 301L..303L) assertTrue(checked(storyId) is PodcastState.PlayPodcast)
        val lock = checked(304L) as PodcastState.LockPodcast
        assertEquals("LOCKED", lock.articleLockType)

        // The click listener gets the locked episode, the server's prompt and the lock type; on
        // click it starts an activity whose data link is then shown through LocationScreens.
        PlayerClickListener(lock.podcastData, app, lock.prompt, lock.articleLockType).onClick(View(app))
        val link = shadowOf(app).nextStartedActivity.data.toString()
        LocationScreens.device()
        val screens = LocationScreens(link)
        val blocker = screens.current() as PaywallBlockerFragment
        val view = blocker.requireView()
        assertEquals("You have heard this month's free podcasts", view.findViewById<TextView>(R.id.text_view_header).text.toString())
        assertEquals("Become a member", view.findViewById<TextView>(R.id.btn_buy_membership).text.toString())
        val notNow = view.findViewById<TextView>(R.id.btn_not_now)
        assertEquals("Not now", notNow.text.toString())

        notNow.performClick()
        // Not now must navigate back to the CALLER destination; waitUntil polls because that
        // navigation completes asynchronously.
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
    }

    @Test
    fun withoutTheServersAnswerTheEpisodeNeitherPlaysNorLocks() {
        server.stop()
        // With no answer from the server, the states are exactly the loader on and then off, with
        // no Play or Lock state between them.
        assertEquals(listOf(PodcastState.CheckSubLoader(true), PodcastState.CheckSubLoader(false)), check(401L))
    }
}
