package com.valbeto.epaper

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.config.flags.RemoteConfigFlag
import app.database.TestDatabases
import app.features.FeatureRegistry
import com.valbeto.DBApplication
import com.valbeto.launcher.runUntil
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import com.valbeto.ui.MainActivity
import featureflags.providers.InMemoryFeatureFlagProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ApiServer

/** The e-paper reader's device and account as the e-paper tests set them up, before the e-paper is opened */
object EpaperReader {
    private val app get() = ApplicationProvider.getApplicationContext<DBApplication>()

    /** The cities the reader chose, as city selection stores them */
    fun chooseCities(vararg ids: Long) = runBlocking(Dispatchers.IO) {
        TestDatabases.module().cityDataDao().replaceAllCities(ids.mapIndexed { index, id -> CityDataEntity(id, "City $id", "City $id", index + 1, true, true, 1, null) })
    }

    fun logIn() {
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
    }

    /** The remote config's subscription gate for the e-paper (hybSubs) turned on */
    fun gateOn() {
        if (InMemoryFeatureFlagProvider !in FeatureRegistry.featureProviders) FeatureRegistry.featureProviders.add(0, InMemoryFeatureFlagProvider)
        InMemoryFeatureFlagProvider.overrides[RemoteConfigFlag.HybSubsFlag] = "true"
    }

    /** The reader's subscription on the stand-in server: set by the test alone, as no payment can complete here */
    fun subscription(server: ApiServer, status: String, type: String) {
        val uid = app.getCoreComponent().provideAuthUidProvider()
        runUntil { server.state.user(uid.getUid()) != null }
        server.state.user(uid.getUid())!!.store["subscription"] =
            buildJsonObject { put("subscriptionStatus", status); put("subscriptionType", type); put("renewEnabled", false); put("autopay", false) }
    }

    /** Waits until the app has stored the subscription the server answered with [status] */
    fun awaitStored(status: String) = runUntil {
        runBlocking(Dispatchers.IO) { TestDatabases.module().subscriptionStatusDao().getSubscriptionStatus()?.subscriptionStatus == status }
    }

    fun reset() {
        InMemoryFeatureFlagProvider.overrides.clear()
        TestDatabases.close()
    }
}

/** The next in-app link starting with [prefix] that a screen opened */
fun ActivityController<MainActivity>.opened(prefix: String): Intent {
    val app = ApplicationProvider.getApplicationContext<DBApplication>()
    var link: Intent? = null
    runUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.dataString.orEmpty().startsWith(prefix) }?.also { link = it } != null }
    return link!!
}

/** Hands the next in-app link starting with [prefix] that a screen opened to the running activity, as Android does; the link */
fun ActivityController<MainActivity>.follow(prefix: String): Uri = opened(prefix).also { newIntent(it) }.data!!
