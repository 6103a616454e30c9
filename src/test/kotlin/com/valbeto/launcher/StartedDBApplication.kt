package com.valbeto.launcher

import android.content.pm.ProviderInfo
import android.provider.Settings
import androidx.core.content.FileProvider
import app.database.TestDatabases
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.valbeto.DBApplication
import coroutines.CoroutinesModule
import io.branch.referral.Branch

/**
 * The app's Application as Android starts it. A process starts with none of the SDKs' singletons,
 * but Robolectric keeps static state from one test's Application to the next, so they are cleared
 * first (Firebase's apps, CleverTap's instances, Branch's instance and the app's handle on it,
 * the app's one podcast player, whose threads the previous test's end stopped, and FileProvider's
 * roots, which it read from the previous test's app folders: each test's app has folders of its own, and, at
 * a test's first start, the app's databases, which the previous test's app opened with its states and cities),
 * and the previous test's Application is collected: its SDKs' failed connections (Firebase's, CleverTap's,
 * Mixpanel's) leave sockets and pipes that close only when collected, and in one JVM over the whole suite
 * they ran it out of file descriptors.
 * Then the manifest's content providers (Firebase's init provider) are created before
 * Application.onCreate, which Robolectric does not do by itself, and DBApplication's start runs
 * unchanged. A phone has an Android ID, which the API's device header sends; Robolectric's
 * settings have none, so one is set. Android's runtime gives each process a default handler for
 * uncaught exceptions, which Crashlytics' handler hands on to (with none it exits the VM); here it
 * prints them, as the JVM does, and each start begins from it, as a new process does (the handlers of the
 * previous tests' apps would otherwise chain, and a crash would wait in each one's Crashlytics in turn). The reader has onboarded, so a start opens the home feed (a test sets it back
 * for a first start, which opens onboarding). robolectric.properties names this class for the launcher and the tests.
 */
class StartedDBApplication : DBApplication() {
    override fun onCreate() {
        Thread.setDefaultUncaughtExceptionHandler(printer)
        FirebaseApp.clearInstancesForTest()
        CleverTapAPI.setInstances(null)
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        zu.d_2.A = null
        CoroutinesModule.exoPlayer = null
        if (started !== this) {
            TestDatabases.close()
            started = this
        }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).let { synchronized(it) { it.clear() } }
        System.gc()
        System.runFinalization()
        FirebaseInitProvider().attachInfo(this, ProviderInfo().apply {
            authority = "$packageName.firebaseinitprovider"
            packageName = this@StartedDBApplication.packageName
            exported = false
        })
        if (Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f1c2a9b3d4e6f70")
        }
        super.onCreate()
        getCoreComponent().provideOnboardSharedPreference().onBoardingDone = true
    }

    private companion object {
        var started: StartedDBApplication? = null
        val printer = Thread.UncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: ${e.stackTraceToString()}") }
    }
}
