/*
 * Sets up the application process. It picks a build environment and answers device, key and
 * web-page URL queries from it. In onCreate it runs a fixed sequence of start-up steps: feature
 * flags gate strict mode, crash reporting and Flipper, and then the theme, tracking, Comscore,
 * Branch, messaging, one-time start-up work, the players and remote flag refreshes are set up in
 * turn. The auth uid read early in onCreate is shared by the tracking, Branch and messaging steps,
 * which identify the user only when it is non-null. createComponent assigns the core component and
 * wraps it in the app component.
 */
package com.valbeto

import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkerFactory

import analytics.AnalyticsModule

import com.google.android.gms.tasks.TaskCompletionSource

import api.ApiModule

import app.component.AppComponentImpl

import config.AppConfig

import appcontext.ContextModule

import appinfo.AppInfoProvider

import com.valbeto.libraries.core.basecomponent.BaseApplication

import app.deeplink.BranchSdkHelper as BranchHelper

import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.google.firebase.analytics.FirebaseAnalytics

import common.CommonModule

import config.AppEnvironment

import core.AppModule
import core.CoreComponentImpl
import core.NetworkModule

import crash.CrashHandler

import dispatchers.DispatcherModule

import endpoint.EndpointConfig

import environment.EnvironmentProvider

import app.features.FeatureRegistry

import app.config.flags.TestSettingFlag

import kotlinx.coroutines.Dispatchers

import java.lang.ref.WeakReference

import javax.inject.Inject

import modules.CoreModule

import onboarding.OnBoardingDefaults

import referrer.ParamsSource

import org.json.JSONException

import playback.PlayerUtils

import player.GoogleExoPlayerWrapper

import featureflags.providers.FeatureFlagListener

import setup.AppSetup
import setup.FirebaseMessagingHelper
import setup.InterceptorModule

import com.valbeto.libraries.migration.Migration as StartupInitializer
import prilavia.PrilaViaInit

import storage.DataStoreFactory

import trackingdi.TrackingComponentImpl

import trackingsetup.TrackingConfig
import trackingsetup.TrackingManager

import utils.FlipperSetup
import utils.WebUrls

import webpages.WebPageUrlProvider

open class DBApplication : BaseApplication(), AppInfoProvider, WebPageUrlProvider, EnvironmentProvider, Configuration.Provider, ParamsSource {

    /**
     * Filled in by injection and read only by workManagerConfiguration; being lateinit, reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workerFactory: WorkerFactory

    /** Filled in by WorkerRegistry.inject with the others; no injector is registered in it. */
    @Inject
    lateinit var mapFactory: dagger.android.DispatchingAndroidInjector<Any>

    /**
     * Compares two string literals, which are not equal, so this resolves to
     * AppEnvironment.Release; every key, token and URL below is derived from it.
     */
    @JvmField
    val environment: AppEnvironment = if ("release" == "debug") AppEnvironment.Debug else AppEnvironment.Release

    override fun appEnvironment(): AppEnvironment = environment

    /** The host of the app's images, which the image loader sizes by their thumbnail path */
    override val source: String
        get() = environment.baseUrl

    override fun appKey() = environment.appKey()

    /**
     * Returns the same value as appKey.
     */
    override fun clientKey() = environment.appKey()

    override fun osVersion(): String = Build.VERSION.SDK_INT.toString()

    override fun deviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * Each URL is the environment's web scheme and host joined with a fixed path; only this one
     * carries a platform query parameter.
     */
    override fun publisherDetailsUrl(): String = WebUrls.build(environment.webScheme(), environment.webHost(), "/__widgets__/publisher-details?platform=android")

    override fun subscriptionPrivacyPolicyUrl(): String =
        WebUrls.build(environment.webScheme(), environment.webHost(), "/__widgets__/subscription-privacy-policy")

    override fun termsAndConditionsUrl(): String =
        WebUrls.build(environment.webScheme(), environment.webHost(), "/__widgets__/terms-and-conditions")

    override fun subscriptionFaqUrl(): String =
        WebUrls.build(environment.webScheme(), environment.webHost(), "/__widgets__/subscription-faq/")

    override fun versionCode(): Int = 138

    /**
     * Builds the same URL as subscriptionPrivacyPolicyUrl.
     */
    override fun privacyPolicyUrl() = WebUrls.build(environment.webScheme(), environment.webHost(), "/__widgets__/subscription-privacy-policy")

    override fun grievancesUrl(): String =
        WebUrls.build(environment.webScheme(), environment.webHost(), "/__widgets__/grievances/")

    override fun postJobUrl(): String = WebUrls.build(environment.webScheme(), environment.webHost(), "/__widgets__/jobs/post-job")

    override fun onCreate() {
        // Holds the class lock of ActivityLifecycleCallback while calling its register with this application.
        synchronized(com.clevertap.android.sdk.ActivityLifecycleCallback::class.java) {
            com.clevertap.android.sdk.ActivityLifecycleCallback.register(this)
        }
        // Compares two unequal literals, so AppSetup receives false here.
        val isQaFlavor = "regular" == "qa"
        val setupToken = environment.mixPanelToken()
        AppSetup(this, setupToken, isQaFlavor)

        // Thread checks log disk and network access on the main thread, while the VM policy also
        // uses penaltyDeath, so a leaked SQLite or closable object ends the process.
        if (FeatureRegistry.resolve(TestSettingFlag.StrictModeTestSetting) as Boolean) {
            if (timber.log.Timber.treeCount > 0) {
                timber.log.Timber.log(Log.DEBUG, null as Throwable?, "setupStrictModeForDebugBuild")
            }
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
                    .detectNetwork().penaltyLog().build()
            )
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects().penaltyLog().penaltyDeath().build()
            )
        }
        // The core component is first read only after this call returns.
        super.onCreate()
        // The application's injected fields, the worker factory among them, before any work is queued.
        app.di.providers2.WorkerRegistry(getCoreComponent(), coroutines.CoroutinesModule()).inject(this)
        // The app's own link intents (DeepLinkUtils.viewIntent and the JSON navigation intent) name this package.
        app.deeplink6.DeepLinkUtils.packageName = packageName
        // One-time notification set-up: the FCM token saved and registered, the default channel.
        notification.NotificationSdk.initialize(this)
        // The pull sync: the authenticator's account, syncable and synced hourly, so that the system runs SyncAdapter.
        android.accounts.Account(getString(com.bhaskar.divyamarathi.R.string.app_name), "$packageName.notification").let { account ->
            val authority = "$packageName.notification.sync"
            android.accounts.AccountManager.get(this).addAccountExplicitly(account, null, null)
            android.content.ContentResolver.setIsSyncable(account, authority, 1)
            android.content.ContentResolver.setSyncAutomatically(account, authority, true)
            android.content.ContentResolver.addPeriodicSync(account, authority, android.os.Bundle.EMPTY, 3600L)
        }
        if (FeatureRegistry.resolve(TestSettingFlag.CrashlyticsTestSetting) as Boolean) {
            if (timber.log.Timber.treeCount > 0) {
                timber.log.Timber.log(Log.DEBUG, null as Throwable?, "setupCrashlytics")
            }
            // Crash report collection is switched on through the collection arbiter
            val crashlyticsCore = dr.f_2.a().a
            // Because this is non-null, the else branch below is not taken: f is cleared, g
            // becomes true and the preference key is written as true rather than removed.
            val collectionEnabled: Boolean? = true
            val dataCollectionArbiter = crashlyticsCore.b
            synchronized(dataCollectionArbiter) {
                if (collectionEnabled != null) {
                    dataCollectionArbiter.f = false
                }
                val enabledValue: Boolean? = if (collectionEnabled != null) {
                    collectionEnabled
                } else {
                    val firebaseApp = dataCollectionArbiter.b
                    firebaseApp.a()
                    dataCollectionArbiter.a(firebaseApp.a)
                }
                dataCollectionArbiter.g = enabledValue
                val editor = dataCollectionArbiter.a.edit()
                if (collectionEnabled != null) {
                    editor.putBoolean("firebase_crashlytics_collection_enabled", true)
                } else {
                    editor.remove("firebase_crashlytics_collection_enabled")
                }
                editor.apply()
                // Under the second lock, when b() is true, d.trySetResult(null) runs only if e was false, and
                // e is then set so it runs once; when b() is false and e is set, d is replaced
                // with a new TaskCompletionSource and e cleared.
                synchronized(dataCollectionArbiter.c) {
                    if (dataCollectionArbiter.b()) {
                        if (!dataCollectionArbiter.e) {
                            dataCollectionArbiter.d.trySetResult(null)
                            dataCollectionArbiter.e = true
                        }
                    } else if (dataCollectionArbiter.e) {
                        dataCollectionArbiter.d = TaskCompletionSource()
                        dataCollectionArbiter.e = false
                    }
                }
            }
            // The handler in place before this point is passed into CrashHandler before
            // CrashHandler becomes the process-wide default.
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultUncaughtExceptionHandler))
        }
        if (FeatureRegistry.resolve(TestSettingFlag.FlipperTestSetting) as Boolean) {
            if (timber.log.Timber.treeCount > 0) {
                timber.log.Timber.log(Log.DEBUG, null as Throwable?, "setupFlipper")
            }
            val flipperSetup = FlipperSetup(this)
            // Disk reads are allowed on this thread only while Flipper is set up; the finally
            // block restores the previous policy even if invoke throws.
            val policy = StrictMode.allowThreadDiskReads()
            try {
                flipperSetup.invoke()
            } finally {
                StrictMode.setThreadPolicy(policy)
            }
        }
        // The leak detection flag is read, nothing is set up for it here
        FeatureRegistry.resolve(TestSettingFlag.LeakCanaryTestSetting) as Boolean

        AppConfig.packageName = packageName
        val themeMode = getCoreComponent().provideAppThemeSharedPreferences().darkMode

        // Maps the stored theme mode: 2 gives night mode on, 3 gives it off, and any other value,
        // such as 0, follows the system setting.
        AppCompatDelegate.setDefaultNightMode(
            when (themeMode) {
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                3 -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )

        val onBoardingPreferences = getCoreComponent().onBoardingSharedPreferences()
        val isFirstStart = !onBoardingPreferences.isFirstLaunchDone
        // A failure while reading the uid is logged and turned into null, so start-up continues
        // and every identify step below is skipped.
        val externalID: String? = try {
            getCoreComponent().authRepository().getUid()
        } catch (e: Exception) {
            if (timber.log.Timber.treeCount > 0) {
                timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "getAuthUid :  $e")
            }
            null
        }
        if (timber.log.Timber.treeCount > 0) {
            timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "getAuthUid :: $externalID")
        }

        // Tracking setup
        val mixPanelToken = environment.mixPanelToken()
        // The tracking trigger's fields are all filled in before it is registered for activity
        // callbacks and process lifecycle events further down.
        val trackingTrigger = TrackingManager.trackingTrigger
        trackingTrigger.mixPanelAPI = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(this, mixPanelToken, false)
        trackingTrigger.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        trackingTrigger.contextReference = WeakReference(applicationContext)
        trackingTrigger.engagementApi = com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(applicationContext, null)
        val appContext = applicationContext
        val moduleContext = appContext.applicationContext
        val contextModule = ContextModule(moduleContext)
        // Casts the application context back to BaseApplication to reach the core component that
        // the tracking component is built on.
        val coreComponent = (appContext.applicationContext as BaseApplication).getCoreComponent()
        val trackingComponent = TrackingComponentImpl(contextModule, coreComponent, CommonModule())
        trackingTrigger.trackingDataSource = trackingComponent.trackingDataSourceProvider.get()
        dagger.internal.DoubleCheck.lazy(trackingComponent.onboardingPreferencesProvider)
        dagger.internal.Preconditions.checkNotNullFromComponent(trackingComponent.contextModule.providePreferences())
        CommonModule.provideDefaults(OnBoardingDefaults.Default)
        dagger.internal.Preconditions.checkNotNullFromComponent(trackingComponent.contextModule.provideContext())
        val keyValueStore = trackingComponent.coreComponent.keyValueStore()
        dagger.internal.Preconditions.checkNotNullFromComponent(keyValueStore)
        // The same key-value store and auth repository are handed to Preconditions.checkNotNullFromComponent and stored on the
        // trigger.
        trackingTrigger.keyValueStore = keyValueStore
        val authRepository = trackingComponent.coreComponent.authRepository()
        dagger.internal.Preconditions.checkNotNullFromComponent(authRepository)
        trackingTrigger.authRepository = authRepository

        val publisherConfiguration = PublisherConfiguration.Builder()
            .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
            .build()
        Analytics.getConfiguration().addClient(publisherConfiguration)
        // Comscore is started only after the publisher client has been added to its configuration.
        Analytics.start(this)
        if (timber.log.Timber.treeCount > 0) {
            timber.log.Timber.tag("Tracking_Comscore").log(Log.VERBOSE, null as Throwable?, "Initialize Comscore")
        }

        registerActivityLifecycleCallbacks(trackingTrigger)
        ProcessLifecycleOwner.get().lifecycle.addObserver(trackingTrigger.appLifecycleObserver)
        if (externalID != null) {
            // Identifies the user and sets user properties only when a uid was found; both maps
            // carry the same uid under "DBID".
            trackingTrigger.identify(externalID, TrackingConfig())
            trackingTrigger.setUserProperties(
                mapOf("App" to "DvM", "DBID" to externalID),
                mapOf("Current App" to "DvM", "DBID" to externalID),
                trackingConfig = TrackingConfig()
            )
        }
        // Called on every start, whether or not a user was identified.
        trackingTrigger.mixPanelAPI.flush()

        // Branch Initialization
        BranchHelper()
        val isTestEnvironment = environment == AppEnvironment.Debug
        var DEBUG_BRANCH_DEBUG = environment.branchKey()
        val onBoardingSharedPreferences = getCoreComponent().onBoardingSharedPreferences()
        BranchHelper.branchKey = DEBUG_BRANCH_DEBUG
        // These static fields of zu.d_2 are set before the instance check below, so they apply
        // whether the instance is created now or already exists.
        zu.d_2.y = true
        zu.d_2.z = 1500L
        // In the debug environment this sets zu.n_2.a, logs the test-mode notice and zu.d_2.v when
        // they are non-empty, and sets zu.a0_2.h.
        if (isTestEnvironment) {
            zu.n_2.a = true
            val testModeMessage =
                "enableTestMode has been changed. It now uses the test key but will not log or randomize the device IDs. If you wish to enable logging, please invoke enableLogging. If you wish to simulate installs, please see add a Test Device (https://help.branch.io/using-branch/docs/adding-test-devices) then reset your test device's data (https://help.branch.io/using-branch/docs/adding-test-devices#section-resetting-your-test-device-data)."
            if (!TextUtils.isEmpty(testModeMessage)) {
                Log.i("BranchSDK", testModeMessage)
            }
            val notice = zu.d_2.v
            if (!TextUtils.isEmpty(notice)) {
                Log.i("BranchSDK", notice)
            }
            zu.a0_2.h = true
        }
        // The instance is created only once per process; later calls reuse zu.d_2.A. zu.n_2.a is
        // recomputed first, so the expected key prefix depends on it.
        if (zu.d_2.A == null) {
            zu.n_2.a = zu.n_2.a(this)
            // With zu.n_2.a true, a key such as "key_live_x" fails the "key_test_" check, so a
            // warning is logged and the key is read through BranchUtil.readBranchKey instead.
            if (!DEBUG_BRANCH_DEBUG.startsWith(if (zu.n_2.a) "key_test_" else "key_")) {
                io.branch.referral.PrefHelper.Debug("Warning, Invalid branch key passed! Branch key will be read from manifest instead!")
                DEBUG_BRANCH_DEBUG = io.branch.referral.BranchUtil.readBranchKey(this)
            }
            zu.d_2.A = zu.d_2.n(this, DEBUG_BRANCH_DEBUG)
            br.a_2.p(zu.d_2.A, this)
        }
        val branchTester: zu.d_2 = zu.d_2.A

        val preInstallCampaign = ""
        val preInstallPartner = ""
        // Tags are added only when this is not the first start, both values are non-blank and they
        // were not tracked before; a JSONException from putOpt is swallowed so the other tag can
        // still be added.
        if (!isFirstStart && preInstallCampaign.isNotBlank() && preInstallPartner.isNotBlank() && !onBoardingSharedPreferences.isPreInstallAttributeSet) {
            try {
                branchTester.c.requestMetadata.putOpt("preinstall_campaign", preInstallCampaign)
            } catch (e: JSONException) {
            }
            try {
                branchTester.c.requestMetadata.putOpt("preinstall_partner", preInstallPartner)
            } catch (e: JSONException) {
            }
            if (timber.log.Timber.treeCount > 0) {
                timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "preInstallCampaign $preInstallCampaign preInstallCampaign $preInstallPartner")
            }
        }
        // Marked as tracked whether or not the tags were added above.
        onBoardingSharedPreferences.isPreInstallAttributeSet = true
        branchTester.a = true

        // Since the user is already logged in, we should update the identity of the current user to properly
        // associate Branch events with a specific user.
        externalID?.let {
            branchTester.v(it)
        }

        // Receives the uid even when it is null.
        FirebaseMessagingHelper().updateUserId(externalID)

        // The lock on the companion together with the initialized flag ensures StartupInitializer
        // (the old app's data migration, Migration) is constructed at most once per process.
        synchronized(StartupInitializer.Companion) {
            if (!StartupInitializer.initialized) {
                StartupInitializer(this)
                StartupInitializer.initialized = true
            }
        }

        GoogleExoPlayerWrapper.initialize(this)
        PlayerUtils.initialize(this)
        PrilaViaInit.initialize(this)

        // Only providers of the remote type are refreshed; any other kind of provider is left
        // unchanged.
        FeatureRegistry.featureProviders
            .filter { it is FeatureFlagListener }
            .forEach { (it as FeatureFlagListener).fetch() }
    }

    /**
     * Both DataStoreFactory instances share the same IO dispatcher. The core component is stored
     * in component before getCoreComponent is called, and the returned app component is built on
     * it.
     */
    override fun createComponent(): AppComponentImpl {
        val ioDispatcher = Dispatchers.IO
        val networkModule = NetworkModule(
            ApiModule(DataStoreFactory(this, ioDispatcher), InterceptorModule(CoreModule(4))),
            AnalyticsModule()
        )
        val appModule = AppModule(this, EndpointConfig(environment.apiBaseUrl()), DataStoreFactory(this, ioDispatcher))
        component = CoreComponentImpl(networkModule, appModule, CoreModule(3), CoreModule(2), DispatcherModule(), this)
        val coreComponent = getCoreComponent()
        val commonModule = CommonModule()
        return AppComponentImpl(coreComponent, this, commonModule)
    }

    /**
     * Builds a new configuration on each read, with debug-level logging and the injected worker
     * factory, so workers are created through that factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .setWorkerFactory(workerFactory)
            .build()

    override fun prepare() {}

    override fun clear() {}
}
