package com.valbeto.launcher

import android.content.pm.ProviderInfo
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.valbeto.DBApplication
import io.branch.referral.Branch

/**
 * The app's Application as Android starts it. A process starts with none of the SDKs' singletons,
 * but Robolectric keeps static state from one test's Application to the next, so they are cleared
 * first (Firebase's apps, CleverTap's instances, Branch's instance and the app's handle on it).
 * Then the manifest's content providers (Firebase's init provider) are created before
 * Application.onCreate, which Robolectric does not do by itself, and DBApplication's start runs
 * unchanged. robolectric.properties names this class for the launcher and the tests.
 */
class StartedDBApplication : DBApplication() {
    override fun onCreate() {
        FirebaseApp.clearInstancesForTest()
        CleverTapAPI.setInstances(null)
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        zu.d_2.A = null
        FirebaseInitProvider().attachInfo(this, ProviderInfo().apply {
            authority = "$packageName.firebaseinitprovider"
            packageName = this@StartedDBApplication.packageName
            exported = false
        })
        super.onCreate()
    }
}
