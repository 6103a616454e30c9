package com.valbeto.features.locationselection.ui

import android.app.Application
import android.content.ComponentName
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.sessions.SessionLifecycleService
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.bhaskar.divyamarathi.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The app's nav graph in an activity of the app's theme, started at a plain screen that stands for
 * the caller, from which a screen is opened by its deep link; results come back to the caller's entry.
 */
class LocationScreens(deepLink: String) {
    val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    private val host = NavHostFragment()
    val nav: NavController

    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        nav = host.navController
        val graph = NavInflater(activity, nav.navigatorProvider).inflate(R.xml.nav_graph)
        graph.addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = CALLER
            setClassName(Fragment::class.java.name)
        })
        graph.setStartDestination(CALLER)
        nav.graph = graph
        waitUntil { current() != null }
        nav.navigate(Uri.parse(deepLink))
        waitUntil { nav.currentDestination?.id != CALLER && current()?.view != null }
    }

    fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /** The result the opened screens left for their caller */
    fun callerResult(): String? = nav.getBackStackEntry(CALLER).savedStateHandle.get<Bundle>("result")?.getString("navigation_result_key")

    companion object {
        const val CALLER = 0x7f7f0001

        /**
         * The device as the app starts on it: an Android ID (the app's requests carry it), and Firebase
         * Sessions' lifecycle service. The app's start binds Firebase Sessions' lifecycle service, which Robolectric connects with no
         * binder, and a foreground activity sends to it: here it gets one that takes the messages, as the
         * service would. Called before the app starts.
         */
        fun device() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e7d0c1a9b3f2e41")
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, SessionLifecycleService::class.java), Messenger(Handler(Looper.getMainLooper())).binder)
        }

        /** The device's GPS fix, for which the geocoder finds the given city and state */
        fun deviceAt(city: String, state: String) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val location = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 18.52
                longitude = 73.85
                time = System.currentTimeMillis()
            }
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
            SetGeocoder.addresses = listOf(Address(Locale.US).apply {
                latitude = 18.52
                longitude = 73.85
                subAdminArea = city
                adminArea = state
            })
        }
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + 30_000_000_000L
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/** The device's geocoder as a test sets it: the addresses it finds for any location */
@Implements(Geocoder::class)
class SetGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = addresses.take(maxResults)

    companion object {
        var addresses: List<Address> = emptyList()
    }
}
