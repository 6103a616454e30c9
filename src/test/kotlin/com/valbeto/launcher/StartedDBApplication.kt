package com.valbeto.launcher

import android.content.pm.ProviderInfo
import com.google.firebase.provider.FirebaseInitProvider
import com.valbeto.DBApplication

/**
 * The app's Application as Android starts it: the manifest's content providers (Firebase's init
 * provider) are created before Application.onCreate. Robolectric creates no providers by itself,
 * so this does that step and then runs DBApplication's start unchanged. robolectric.properties names
 * it for the launcher and the tests.
 */
class StartedDBApplication : DBApplication() {
    override fun onCreate() {
        FirebaseInitProvider().attachInfo(this, ProviderInfo().apply {
            authority = "$packageName.firebaseinitprovider"
            packageName = this@StartedDBApplication.packageName
            exported = false
        })
        super.onCreate()
    }
}
