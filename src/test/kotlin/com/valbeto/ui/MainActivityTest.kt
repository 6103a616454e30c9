/*
 * Launches MainActivity against an ApiServer started for each test and checks what the start does.
 * It covers the first destination (home feed or onboarding), the WorkManager jobs queued, how
 * links from inside and outside the app reach their screens, and reactions to login, theme,
 * network, consent and deferred links. It also covers the notification prompt, the video tab hint
 * and the podcast mini player. Setup resets night mode, starts the server and installs the test
 * WorkManager; teardown stops the server and resets night mode again. Several tests put back the
 * preferences or flags they change so that later tests start from the defaults.
 */
package com.valbeto.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.subscription.ui.offer.OfferViewModel
import com.valbeto.launcher.texts
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import app.mediasession.MediaSessionHolder
import app.player.silence
import com.valbeto.launcher.awaitLinkStarted
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.resetNightMode
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.runUntilTicking
import com.valbeto.launcher.shownFragment
import com.valbeto.launcher.startApp
import com.valbeto.features.onboard.ui.OnBoardFlowControllerFragment
import com.valbeto.features.locationselection.ui.GpsSelectionFragment
import app.database.TestDatabases
import kotlinx.coroutines.runBlocking
import com.valbeto.playerservice.service.MediaPlayService
import server.ApiServer
import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry
import featureflags.providers.InMemoryFeatureFlagProvider
import app.home.FtueUiState
import ftue.data.FtueSharedPreferences

/** MainActivity as the launcher starts it, over the stand-in server */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        resetNightMode()
        server.startForApp()
        // The test WorkManager over the app's own configuration (its worker factory, WorkerRegistry's).
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    @After
    fun stop() {
        server.stop()
        resetNightMode()
    }

    /**
     * Every launch idles the main looper twenty times with 20 ms sleeps, about 400 ms in all, so
     * start-up work posted from other threads lands before the caller asserts.
     */
    private fun launch(): ActivityController<MainActivity> = launchMainActivity().also { idle() }

    private fun idle() {
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun mainActivityOpensTheHomeFeedAndTheStartUpWorkRuns() {
        val prefs = app.getCoreComponent().provideOnboardSharedPreference()
        // The session count is read before launch so the assertion can expect exactly one more;
        // clearing isFirstLaunchDone lets the start track the first launch and set the flag again.
        val sessions = prefs.sessionCount
        prefs.isFirstLaunchDone = false
        val activity = launch().get()
        assertEquals(R.id.news_feed_dest, activity.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.binding.bottomNav.visibility)
        assertEquals(sessions + 1, app.getCoreComponent().provideOnboardSharedPreference().sessionCount)
        val sync = WorkManager.getInstance(app).getWorkInfosByTag("SyncSubscriptionStatusWorker").get()
        // single requires the start to have queued the subscription sync worker exactly once, and
        // it must still be waiting.
        assertEquals(WorkInfo.State.ENQUEUED, sync.single().state)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("NonDBSampleApisTrackingWorker").get().size)
        // The user's preferences were never synced, so their sync is queued
        runUntil { WorkManager.getInstance(app).getWorkInfosByTag("UserPrefSyncWorker").get().isNotEmpty() }
        // The reward banners were never fetched, so their refresh is queued; the install's first launch is tracked
        runUntil { WorkManager.getInstance(app).getWorkInfosByTag("RewardsBannerRefreshWorker").get().isNotEmpty() }
        runUntil { prefs.isFirstLaunchDone }
        // The activity's other view models come from the same graph
        assertNotNull(ViewModelProvider(activity, activity.viewModelFactory)[OfferViewModel::class.java])
    }

    @Test
    fun aFirstStartOpensOnboardingAndAStartAfterItTheHomeFeed() {
        app.onCreate() // the app's API on this test's server, which onboarding's country check asks
        val prefs = app.getCoreComponent().provideOnboardSharedPreference()
        // With onboarding not done, the start must go to the onboarding flow controller instead of
        // the feed.
        prefs.onBoardingDone = false
        val launched = launch()
        val first = launched.get()
        runUntil { first.shownFragment<OnBoardFlowControllerFragment>() != null }
        assertEquals(R.id.navigation_onboard_flow_controller, first.navController.currentDestination?.id)
        // Its first step, the location selection, is shown
        launched.newIntent(launched.awaitLinkStarted("dbapp://location/gpsselection/"))
        runUntil { first.shownFragment<GpsSelectionFragment>() != null }

        prefs.onBoardingDone = true
        val next = launch().get()
        // The second launch, with onboarding done, waits until loginRequired has a value and then
        // idles before expecting the home feed.
        runUntil { next.mainViewModel.loginRequired.value != null }
        idle()
        assertEquals(R.id.news_feed_dest, next.navController.currentDestination?.id)
    }

    @Test
    fun aLinkHandedToTheRunningActivityOpensItsScreen() {
        val controller = launch()
        // openLink delivers the link to the activity that is already running, which must move to
        // the font size screen.
        controller.openLink("dbapp://fontsize/profile/?source=Settings")
        idle()
        val activity = controller.get()
        assertEquals(R.id.fontSizeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aLinkFromOutsideShowsTheScreenThatItsResolverPicks() {
        app.onCreate() // the app's API on this test's server, which resolves the site's story pages
        // This starts the app with the given link and waits until the activity reaches the
        // expected destination, then returns the activity.
        fun shown(link: String, destination: Int) = (startApp(Uri.parse(link))!!.get() as MainActivity)
            .also { activity -> runUntil { activity.navController.currentDestination?.id == destination } }
        val story = shown("https://news.example/national/river-bridge-opens-101.html", R.id.newsDetailFragment)
        // The story page ending in -101.html must put the argument storyId 101 on the back stack
        // entry.
        assertEquals("101", story.navController.currentBackStackEntry?.arguments?.get("storyId").toString())
        // a Branch link, whose params can't be had offline, opens the feed
        val branch = shown("https://newsapp.app.link/abc", R.id.news_feed_dest)
        // The feed link it falls back to keeps landingCatId and externalDeeplink present but
        // empty.
        assertEquals("dbapp://newsfeed/?source=defaultdeeplinkhandler&landingCatId=&externalDeeplink=", branch.intent.dataString)
        // the old app's custom URI opens the link that follows it
        shown("dbnewsapp://open/newsapp://settings/notification/?source=Old", R.id.notificationSettingsFragment)
    }

    @Test
    fun aSitePageThatIsNotAStoryOpensInABrowserOverTheFeed() {
        app.onCreate() // the app's API on this test's server, which resolves the page to a custom tab
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // A browser activity answering browsable https VIEW intents is registered so the page has
        // an activity to open in.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https") })
        val activity = startApp(Uri.parse("https://news.example/about-us"))!!.get() as MainActivity
        runUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
        // The app stays on the feed and starts the page as a separate activity with the same url.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals("https://news.example/about-us", page.dataString)
        // Android resolves an intent by its selector where it has one (Robolectric's package manager does not)
        assertEquals(listOf(browser.className), app.packageManager.queryIntentActivities(page.selector ?: page, 0).map { it.activityInfo.name })
    }

    @Test
    fun aLoginWhileHomeIsOpenResetsTheCategoriesFetchTimes() {
        val visits = TestDatabases.module().categoryLastVisitedTimeDao()
        // Category 1101 starts with a fetch time of 5000; a login while the app runs must rewrite
        // it to 1.
        runBlocking { visits.upsertLastFetchSuccessTime(1101, 5000) }
        launch()
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        runUntil { runBlocking(kotlinx.coroutines.Dispatchers.IO) { visits.getByCatId(1101) }?.lastFetchSuccessTime == 1L }
        // The login flag and the test databases are put back so later tests start logged out with
        // fresh data.
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = false
        TestDatabases.close()
    }

    @Test
    fun aDarkModeChosenInTheSettingsIsAppliedToTheOpenApp() {
        val settings = app.getCoreComponent().provideAppThemeSharedPreferences()
        val activity = launch().get()
        // Changing the stored theme choice while the activity is open must switch both the default
        // night mode and the activity's local mode to night.
        settings.darkMode = 2
        runUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.delegate.localNightMode)
    }

    @Test
    fun aDeferredLinkLeftByAGoogleAdInstallOpensAtStart() {
        // Writes a link and a timestamp into the preferences file named for the Google Analytics
        // deferred deep link; commit writes synchronously, so the link is stored before the
        // launch.
        app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit()
            .putString("deeplink", "https://news.example/story/110101").putLong("timestamp", 1L).commit()
        val activity = launch().get()
        // peek leaves the intent queued, so nextStartedActivity on the next line returns that same
        // VIEW intent.
        runUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("https://news.example/story/110101", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theLoginLinkOpensNothingForALoggedInUser() {
        // For a logged-in user, the login link must leave the activity on the feed.
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        val controller = launch()
        controller.openLink("dbapp://logininternal/?source=Profile")
        idle()
        val activity = controller.get()
        assertEquals(R.id.news_feed_dest, activity.navController.currentDestination?.id)
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = false
    }

    @Test
    fun theNoInternetSnackbarShowsWhileTheNetworkIsLost() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network must exist before launch because the callbacks are later invoked with it.
        val network = manager.activeNetwork!!
        val activity = launch().get()
        assertNull(activity.infoSnackbar)

        // Every registered callback is told the network is lost, as the platform would do; the
        // snackbar's first child is read as its message text.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        idle()
        val snackbar = activity.infoSnackbar!!
        assertTrue(snackbar.isShownOrQueued)
        val text = (snackbar.view as ViewGroup).getChildAt(0) as TextView
        assertEquals(activity.getString(R.string.no_internet_connection), text.text.toString())

        // Once the network is back, the activity must drop its snackbar reference and dismiss the
        // snackbar it showed.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        idle()
        assertNull(activity.infoSnackbar)
        assertFalse(snackbar.isShownOrQueued)
    }

    @Test
    fun aDeferredLinkFromAnAdOpensItsScreenOncePerInstall() {
        val activity = launch().get()
        // A fresh install: Branch's first callback (here, the ad's referring params) is still to come
        app.getCoreComponent().provideOnboardSharedPreference().isBranchFirstLaunchDone = false
        // The ad set name ends in a category id, so the opened feed link must carry landingCatId
        // 12 from promo_category_12.
        val params = JSONObject().put("\$3p", "a_facebook").put("~ad_set_name", "promo_category_12")
        activity.mainViewModel.handleBranchFirstLaunch(params, null)
        idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.valbeto.action.INTERNAL_DEEP_LINK", opened.action)
        assertEquals("newsfeed", opened.data!!.host)
        assertEquals("12", opened.data!!.getQueryParameter("landingCatId"))

        // The install's first launch is done: the same link opens nothing again
        activity.mainViewModel.handleBranchFirstLaunch(params, null)
        idle()
        // nextStartedActivity is null because the second call started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theServersUserConfigIsFetchedAtTheStartAndActivatedAtTheNext() {
        app.onCreate() // the app's API on this test's server
        // The stored headers appear after the first start without currSess set to true; the second
        // start must add it.
        val stored = preferences.ConfigPreferences(app)
        launch()
        runUntil { stored.headers.orEmpty().contains("x-feed-layout") }
        assertFalse(stored.headers!!.contains("\"currSess\":true"))
        launch()
        runUntil { stored.headers!!.contains("\"currSess\":true") }
    }

    @Test
    fun anOnboardedReaderIsAskedForTheNotificationPermissionAtTheStart() {
        val prefs = app.getCoreComponent().provideOnboardSharedPreference()
        prefs.onBoardingDone = true
        // Onboarding is done and the prompt was never shown, so the start must raise the prompt
        // event and then record it as shown.
        prefs.isNotificationPermissionShown = false
        assertEquals(true, launch().get().mainViewModel.notificationPrompt.value?.getContentIfNotHandled())
        assertTrue(prefs.isNotificationPermissionShown)
    }

    @Test
    fun theNotificationPromptIsAskedForOnlyOnce() {
        app.getCoreComponent().provideOnboardSharedPreference().isNotificationPermissionShown = false
        val home = launch().get().mainViewModel
        home.checkAndOpenNotificationPermissionPrompt()
        idle()
        assertEquals(true, home.notificationPrompt.value?.getContentIfNotHandled())

        // After the first prompt, the flag is set, so the second request must leave no new prompt
        // content.
        home.checkAndOpenNotificationPermissionPrompt()
        idle()
        assertNull(home.notificationPrompt.value?.getContentIfNotHandled())
    }

    @Test
    fun aPodcastLinkShowsTheMiniPlayerWhichOpensTheFullPlayerAndCloses() {
        val controller = launch()
        val activity = controller.get()
        val mini = activity.binding.miniPayer
        // The mini player starts hidden until a podcast link arrives.
        assertEquals(View.GONE, mini.miniPlayerContainer.visibility)

        controller.openLink(
            "dbapp://podcast/mini/?source=Home&storyId=7&title=Morning%20brief&slug=News&duration=5&podcastUrl=" + Uri.encode(silence(5).toURI().toString()))
        idle()
        assertEquals(View.VISIBLE, mini.miniPlayerContainer.visibility)
        assertEquals("Morning brief", mini.tvTitle.text.toString())
        // The controls drive the app's one player, the one the podcast service serves
        assertSame(MediaSessionHolder(app).let { it.providePlayer(it.provideAudioAttributes()) }, mini.exoController.player)

        // A tap opens the full player of that episode
        mini.miniPlayerContainer.performClick()
        idle()
        // The tap starts the full player's link instead of navigating; passing it back through
        // newIntent must land on the full player destination.
        val full = shadowOf(activity).nextStartedActivity
        assertTrue(full.data.toString(), full.data.toString().startsWith("dbapp://podcast/full/?source=Home&storyId=7&"))
        controller.newIntent(full)
        idle()
        assertEquals(R.id.podcastFullFragment, activity.navController.currentDestination?.id)

        // Close hides the mini player
        mini.ivClose.performClick()
        idle()
        assertEquals(View.GONE, mini.miniPlayerContainer.visibility)
    }

    @Test
    fun theMiniPlayersEpisodePlaysThroughThePodcastService() {
        app.onCreate() // registers the app's user with the server, whose podcast meter the check asks
        val controller = launch()
        controller.openLink(
            "dbapp://podcast/mini/?source=Home&storyId=8&title=Evening&podcastUrl=" + Uri.encode(silence(5).toURI().toString()))
        idle()
        val player = controller.get().binding.miniPayer.exoController.player!!
        // The app starts the service once the episode is ready (a playing episode's ready state
        // passes: the test's audio track takes the whole of it at once, so it soon ends)
        runUntilTicking { controller.get().serviceRunning }
        idle()
        assertTrue(player.playWhenReady)
        // Drains every service start that Robolectric recorded and requires MediaPlayService among
        // them.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), MediaPlayService::class.java.name in started)
        assertTrue(controller.get().serviceRunning)

        // The mini player's close pauses it
        controller.get().binding.miniPayer.ivClose.performClick()
        idle()
        assertFalse(player.playWhenReady)
    }

    @Test
    fun aUserInAGdprCountryIsAskedForConsentAtTheStart() {
        val prefs = app.getCoreComponent().provideOnboardSharedPreference()
        // A stored country with gdpr true; the finally block clears it even when an assertion
        // fails.
        prefs.countryData = """{"countryCode":"+44","regionCode":"GB","countryName":"UK","countryIconUrl":"","gdpr":true}"""
        try {
            val activity = launch().get()
            // Every started activity's data is collected, because the consent link does not have
            // to be the first activity started.
            val opened = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.data.toString() }.toList()
            assertTrue(opened.toString(), opened.any { it.startsWith("dbapp://gdprConsent/dialog/?source=App%20Launch") })
        } finally {
            prefs.countryData = null
        }
    }

    @Test
    fun theVideoTabsHintShowsOverTheShownTabAtTheFirstStartOnly() {
        // The in-memory flag provider is put at the front of the registry only if it is not
        // already there, and its override is removed in the finally block.
        if (InMemoryFeatureFlagProvider !in FeatureRegistry.featureProviders) FeatureRegistry.featureProviders.add(0, InMemoryFeatureFlagProvider)
        InMemoryFeatureFlagProvider.overrides[RemoteConfigFlag.HomeHideVideoTabFlag] = false
        try {
            // a reader who has answered the notification prompt (its prompt would take the hint's place)
            app.getCoreComponent().provideOnboardSharedPreference().isNotificationPermissionShown = true
            launch()
            runUntilTicking { shadowOf(app).latestPopupWindow?.isShowing == true }
            // The hint is shown in a popup window whose only text must be the video icon hint.
            assertEquals(listOf(app.getString(R.string.ftue_video_icon)), texts(shadowOf(app).latestPopupWindow.contentView))
            runUntil { FtueSharedPreferences(app).hasDisplayedVideoFtue }
            // A second launch, after the hint was recorded as shown, must produce
            // FtueUiState(false) as its home state.
            val next = launch().get().mainViewModel
            runUntil { next.homeState.value != null }
            assertEquals(FtueUiState(false), next.homeState.value)
        } finally {
            InMemoryFeatureFlagProvider.overrides.remove(RemoteConfigFlag.HomeHideVideoTabFlag)
        }
    }

    @Test
    fun aPodcastLinkWithoutItsAudioShowsTheErrorInstead() {
        val controller = launch()
        // Without podcastUrl, the mini player must stay hidden and the podcast error message must
        // appear as the latest toast.
        controller.openLink("dbapp://podcast/mini/?source=Home&storyId=7")
        idle()
        assertEquals(View.GONE, controller.get().binding.miniPayer.miniPlayerContainer.visibility)
        assertEquals(app.getString(R.string.label_podcast_error_msg), ShadowToast.getTextOfLatestToast())
    }
}
