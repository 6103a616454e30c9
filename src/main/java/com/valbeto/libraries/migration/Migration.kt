/*
 * Runs a one-time set of analytics migrations for users coming from an older app variant. The
 * constructor wires the repositories, preference sources, login, category and auth dependencies,
 * then launches a background coroutine that works through the steps in a fixed order. Each step
 * reads a boolean in the migration preferences, sends profile or event properties through
 * TrackingFacade, and then sets the flag so the step is skipped on later constructions. The steps
 * share the repository's preference flags, the local city and category data, and one default
 * TrackingOptions. A tracker flush at the end depends on which steps ran.
 */
package com.valbeto.libraries.migration

import android.content.Context
import android.util.Log
import androidx.room.Room
import auth3.AuthUidProvider
import app.cysatra.room.CategoryPreferenceRepository
import app.city.CityDataDao
import app.core.logging.ExceptionLogger
import app.database.AppContextModule
import app.database.DatabaseModule
import app.di4.AppComponent
import timber.log.Timber
import app.login3.LoginLocalDataSource
import app.migration.MigrationRepository
import app.migration.data.MigrationLocalDataSource
import app.migration.data.MigrationPrefDataSource
import app.migration.data.MigrationRemoteDataSource
import app.migration.data.OldAppDataSource
import app.migration.di.ApiClientProvider
import app.migration.di.LoginPreferencesProvider
import app.migration.di.MigrationApiFactory
import app.migration.di.MigrationModule
import app.migration.di.MigrationPreferencesFactory
import app.migration.di.ModuleContextFactory
import app.migration.di.OldAppPreferencesFactory
import app.migration.di.OldAppStoreFactory
import app.migration.di.OnboardingPreferencesProvider
import migration.MigrationHolder
import app.network.NetworkModule
import com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.libraries.core.login.User
import com.valbeto.libraries.migration.data.localdatasource.MigrationDatabase
import dagger.internal.DoubleCheck
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import onboard.data.OnboardLocalDataSource
import tracking.TrackingFacade
import tracking.TrackingOptions
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.random.Random

/**
 * Every lateinit field is assigned in init before the coroutine starts, so the launched steps can
 * read them without hitting an uninitialized-property error.
 */
class Migration(context: Context) {
    /**
     * These are the default options shared by the one-time profile, location and bucket steps that
     * run outside runMigrations, which uses its own options.
     */
    private val trackingOptions: TrackingOptions = TrackingOptions()
    lateinit var migrationRepository: MigrationRepository
    lateinit var defaultDispatcher: CoroutineDispatcher
    lateinit var onBoardLocalDataSource: OnboardLocalDataSource
    lateinit var loginLocalDataSource: LoginLocalDataSource
    lateinit var cysaTraLocalDataSource: CategoryPreferenceRepository
    lateinit var authUidProvider: AuthUidProvider
    lateinit var userBucketInfoUtils: MigrationHolder

    init {
        // The application context must be a BaseApplication, or this cast throws and the
        // constructor fails before anything is wired.
        val appComponent: AppComponent = (context.applicationContext as BaseApplication).getAppComponent()
        // Dependencies are wired by hand from the app component and the migration module
        val databaseComponent = DatabaseModule(AppContextModule(context.applicationContext), MigrationHolder(1))
        val databaseContext: Context = context.applicationContext
        val networkModule = NetworkModule()
        val migrationModule = MigrationModule(context.applicationContext)
        val moduleContextFactory = ModuleContextFactory(migrationModule, 13)
        // The preference, old-app store and API factories are wrapped in DoubleCheck providers,
        // and the lazy wrappers made from them are handed to the data sources below.
        val migrationPreferencesProvider =
            DoubleCheck.provider(MigrationPreferencesFactory(migrationModule, moduleContextFactory, 8))
        val onboardingPreferencesProvider = OnboardingPreferencesProvider(appComponent)
        val oldAppPreferencesProvider =
            DoubleCheck.provider(OldAppPreferencesFactory(migrationModule, moduleContextFactory, 9))
        val oldAppStoreProvider = DoubleCheck.provider(OldAppStoreFactory(migrationModule, moduleContextFactory, 10))
        val apiClientProvider = ApiClientProvider(appComponent)
        val migrationApiProvider = DoubleCheck.provider(MigrationApiFactory(networkModule, apiClientProvider, 9))
        val loginPreferencesProvider = LoginPreferencesProvider(appComponent)
        // Single shared database instance, created under the companion's lock
        val migrationDatabase: MigrationDatabase = MigrationDatabase.instance ?: synchronized(MigrationDatabase.Companion) {
            // With fallbackToDestructiveMigration, Room drops and recreates this database when no
            // migration path matches its schema version, instead of throwing.
            MigrationDatabase.instance ?: Room.databaseBuilder(
                databaseContext.applicationContext,
                MigrationDatabase::class.java,
                "DivyaDatabase"
            ).fallbackToDestructiveMigration().build().also { MigrationDatabase.instance = it }
        }
        val migrationDao = migrationDatabase.dao()
        val cityDao: CityDataDao = databaseComponent.cityDataDao()
        this.migrationRepository = MigrationRepository(
            MigrationLocalDataSource(migrationDao, cityDao),
            MigrationPrefDataSource(
                DoubleCheck.lazy(migrationPreferencesProvider),
                DoubleCheck.lazy(onboardingPreferencesProvider)
            ),
            OldAppDataSource(
                DoubleCheck.lazy(oldAppPreferencesProvider),
                DoubleCheck.lazy(oldAppStoreProvider)
            ),
            MigrationRemoteDataSource(migrationApiProvider.get())
        )
        this.defaultDispatcher = Dispatchers.Default
        this.onBoardLocalDataSource = OnboardLocalDataSource(
            DoubleCheck.lazy(onboardingPreferencesProvider),
            Dispatchers.IO
        )
        this.loginLocalDataSource = LoginLocalDataSource(DoubleCheck.lazy(loginPreferencesProvider))
        this.cysaTraLocalDataSource = CategoryPreferenceRepository(databaseComponent.categoryPreferenceDao())
        this.authUidProvider = appComponent.getAuthProvider()
        this.userBucketInfoUtils = MigrationHolder(4)
        // The launch is fire-and-forget, so the constructor returns before any step runs, and the
        // steps run one after another because each is a suspend call inside this single coroutine.
        CoroutineScope(this.defaultDispatcher).launch {
            var upgradeNeeded: Boolean
            // A stored value of 0 means the upgrade check has not been done yet. The check below
            // writes 1 when no upgrade is needed and 2 when it is, so this branch runs only once.
            var isFirstSessionOnNewAppVersion: Boolean =
                onBoardLocalDataSource.onboardingPreferences.get().userUpgradedFromOldVariant == 0
            if (isFirstSessionOnNewAppVersion) {
                upgradeNeeded = migrationRepository.oldAppDataSource.isUpgradeNeeded()
                if (upgradeNeeded) {
                    // The new-variant install time is recorded only for users who actually came
                    // from the old variant.
                    onBoardLocalDataSource.onboardingPreferences.get().newVariantInstallTime = System.currentTimeMillis()
                }
                onBoardLocalDataSource.onboardingPreferences.get().userUpgradedFromOldVariant = if (!upgradeNeeded) 1 else 2
            }
            // Unlike the flagged steps, the topic subscription is posted on every construction.
            migrationRepository.postSubscribeTopic()
            // Passing false lets the stored flag skip this step once it has been sent.
            setFirstInstallDateAndDbId(false)
            migrateUserProfile()
            var isMixpanelUserdataMigrationChecked: Boolean =
                migrationRepository.prefDataSource.migrationPreferences.get().isMixpanelUserdataMigrationChecked
            if (Timber.treeCount > 0) {
                Timber.log(
                    2,
                    null as Throwable?,
                    "mixPanelDataMigration isFirstSessionOnNewAppVersion $isFirstSessionOnNewAppVersion isMixpanelUserdataMigrationChecked $isMixpanelUserdataMigrationChecked"
                )
            }
            // Tracks whether pending analytics data should be flushed at the end
            var flush: Boolean = true
            // The full user-data migration runs only on a later session and only while it is
            // unchecked. On the first session on the new version the flag is set without sending
            // anything, so it never runs for that install.
            if (!isFirstSessionOnNewAppVersion && !isMixpanelUserdataMigrationChecked) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "mixPanelDataMigration initiated")
                }
                migrateMixpanelData()
            } else {
                migrationRepository.prefDataSource.migrationPreferences.get().isMixpanelUserdataMigrationChecked = true
                flush = false
            }
            var updated: Boolean = migrationRepository.prefDataSource.migrationPreferences.get().isMixpanelLocationMigrated
            if (!updated) {
                var id: TrackingOptions = this@Migration.trackingOptions
                // From here on, flush takes the return value of whichever later step runs last.
                // For example, if the user-data migration ran and neither the location step nor
                // the bucket step runs, flush stays true.
                flush = this@Migration.migratedMixpanelLocationAsList(id)
                migrationRepository.prefDataSource.migrationPreferences.get().isMixpanelLocationMigrated = true
            }
            var bucketUpdated: Boolean = migrationRepository.prefDataSource.migrationPreferences.get().isUserBucketPropertySet
            if (!bucketUpdated) {
                var id: TrackingOptions = this@Migration.trackingOptions
                flush = this@Migration.sendUserBucketInfo(id)
                migrationRepository.prefDataSource.migrationPreferences.get().isUserBucketPropertySet = true
            }
            // These steps run after the per-step flags above, so the properties they resend reuse
            // the data already sent with the default options.
            runMigrations()
            migrateDbId()
            if (flush) {
                TrackingFacade.tracker.flush()
            }
        }
    }

    /**
     * Each step is resent with its own TrackingOptions. The done flag is written only after all
     * five calls return, so if one throws, the whole group is repeated on the next construction.
     */
    private suspend fun runMigrations() {
        var cleverTapTrackingOptions: TrackingOptions = TrackingOptions(false, false, false, true)
        var migrationDone: Boolean = migrationRepository.prefDataSource.migrationPreferences.get().isCleverTapMigrated
        if (migrationDone) {
            return
        }
        sendFirstInstallDateAndDbid(cleverTapTrackingOptions)
        sendUserNamePhoneDobInAnalytics(cleverTapTrackingOptions)
        migratedMixpanelLocationAsList(cleverTapTrackingOptions)
        // sendUserBucketInfo draws a new random bucket on every call, so the value sent here can
        // differ from the one sent earlier in init.
        sendUserBucketInfo(cleverTapTrackingOptions)
        sendCysaTraInAnalytics(cleverTapTrackingOptions)
        migrationRepository.prefDataSource.migrationPreferences.get().isCleverTapMigrated = true
    }

    /**
     * The flag is set only when a uid exists. Until then, the DBID is tried again on every
     * construction.
     */
    private suspend fun migrateDbId() {
        var dbIdMigrated: Boolean = migrationRepository.prefDataSource.migrationPreferences.get().isMixpanelDBIdUpdated
        if (!dbIdMigrated) {
            var dbId: String? = authUidProvider.getUid()
            if (dbId != null) {
                // The same uid goes into both the profile and the once-only property maps under
                // the DBID key.
                TrackingFacade.trackWithDefaults(
                    profileProperties = mapOf("DBID" to dbId),
                    onceProperties = mapOf("DBID" to dbId),
                    trackRequestOption = TrackingOptions()
                )
                migrationRepository.prefDataSource.migrationPreferences.get().isMixpanelDBIdUpdated = true
            }
        }
    }

    /**
     * Passing true to setFirstInstallDateAndDbId resends the install date and old id even when its
     * own flag is already set.
     */
    private suspend fun migrateMixpanelData() {
        this.setFirstInstallDateAndDbId(true)
        val person: MutableMap<String, Any> = mutableMapOf("App" to "DvM")
        val currentApp: MutableMap<String, Any> = mutableMapOf("Current App" to "DvM")
        var dbId: String? = authUidProvider.getUid()
        if (dbId != null) {
            // The DBID is added only when a uid exists. Otherwise both maps carry just the app
            // marker.
            person.put("DBID", dbId)
            currentApp.put("DBID", dbId)
        }
        var cityList: List<CityDataEntity> = migrationRepository.localDataSource.cityDao.getSelectedCities()
        var cities: List<String> = cityList.map { it.englishName }
        // The comma-joined city names go into the log event even when there are none, in which
        // case the property is empty. The list itself is added to the profile only when it is
        // non-empty.
        var commaSeparatedString: String = cities.joinToString(",")
        if (!cities.isEmpty()) {
            person.put("Profile Location", cities)
        }
        // The new variant's install time, in epoch milliseconds; 0 (none recorded) skips the
        // datetime property.
        var firstInstallTime: Long = onBoardLocalDataSource.getNewVariantInstallTime() ?: 0L
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "mixPanelDataMigration firstInstallTime $firstInstallTime")
        }
        if (firstInstallTime != 0L) {
            val dateTime: Date = Date(firstInstallTime)
            var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            // The formatter is set to UTC, so the datetime is written in UTC with no zone suffix.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            var firstInstallDateTime: String = dateFormat.format(dateTime)
            person.put("First App Open Datetime", firstInstallDateTime)
        }
        var eventName: Map<String, String> = mapOf(
            "Tech Event Name" to "mixpanelDivyaMigration",
            "Tech Property 1" to commaSeparatedString
        )
        TrackingFacade.trackEvent("Tech Log", eventName, TrackingOptions())
        TrackingFacade.track(null, null, person, currentApp, TrackingOptions())
        // This flag is also set by init's else branch, so either path marks the user-data
        // migration as checked.
        migrationRepository.prefDataSource.migrationPreferences.get().isMixpanelUserdataMigrationChecked = true
    }

    /**
     * The profile counts as migrated once sendUserNamePhoneDobInAnalytics returns, even if it
     * returned early because no phone number is stored.
     */
    private suspend fun migrateUserProfile() {
        var profileMigrated: Boolean = migrationRepository.prefDataSource.migrationPreferences.get().phoneNameAnalyticsUpdated
        if (profileMigrated) {
            return
        }
        sendUserNamePhoneDobInAnalytics(trackingOptions)
        migrationRepository.prefDataSource.migrationPreferences.get().phoneNameAnalyticsUpdated = true
    }

    /**
     * This method returns true only when at least one selected city exists and its names were
     * sent, and false when none are selected, in which case nothing is tracked.
     */
    suspend fun migratedMixpanelLocationAsList(trackingOptions: TrackingOptions): Boolean {
        var cityList: List<CityDataEntity> = migrationRepository.localDataSource.cityDao.getSelectedCities()
        var cities: List<String> = cityList.map { it.englishName }
        if (!cities.isEmpty()) {
            var profileLocation: Map<String, List<String>> = mapOf("Profile Location" to cities)
            TrackingFacade.track(null, null, profileLocation, null, trackingOptions)
            return true
        }
        return false
    }

    /**
     * The names of entries marked selected are sent under Preferred Categories. When none are
     * selected, an empty list is still sent.
     */
    suspend fun sendCysaTraInAnalytics(trackingOptions: TrackingOptions) {
        var categories: Flow<List<CysaTraDataEntity>> =
            cysaTraLocalDataSource.dao.getAllOrdered()
        var preferredCategories: List<CysaTraDataEntity> =
            categories.first().filter { it.selected }
        var categoryNames: List<String> = preferredCategories.map { it.englishName }
        var propertyMap: Map<String, List<String>> = mapOf("Preferred Categories" to categoryNames)
        TrackingFacade.track(null, null, propertyMap, null, trackingOptions)
    }

    /**
     * The old app's install day is converted to a datetime, or the current time is used when no
     * value is stored. It is sent together with the old id as profile properties.
     */
    suspend fun sendFirstInstallDateAndDbid(trackingOptions: TrackingOptions) {
        var firstInstallDateTime: String?
        var firstInstallTimePref: String? =
            migrationRepository.oldAppDataSource.oldAppPreferences.get().firstInstallTime
        // A blank or missing stored value falls back to the current moment, formatted in UTC.
        if (firstInstallTimePref.isNullOrBlank()) {
            var dateTime: Date = Date()
            var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            firstInstallDateTime = dateFormat.format(dateTime)
        } else {
            // This parser has no zone set, so the stored day is read as local midnight. With the
            // UTC output below, a device five and a half hours ahead of UTC sends 18:30:00 on the
            // previous day.
            var parsableDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            var returnDate: Date? = null
            runCatching {
                returnDate = parsableDateFormat.parse(firstInstallTimePref)
            }.onFailure {
                ExceptionLogger.logNormal("migration", "Migration util: ${it.message}", it)
            }
            if (returnDate != null) {
                var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                firstInstallDateTime = dateFormat.format(returnDate)
            } else {
                firstInstallDateTime = null
            }
        }
        var dbIdPref: String? = migrationRepository.oldAppDataSource.oldAppPreferences.get().dbId
        // The stored value "-100" is sent as a null old id, and any other value, including null,
        // passes through unchanged.
        var dbId: String? = if (dbIdPref != "-100") dbIdPref else null
        TrackingFacade.trackWithDefaults(
            profileProperties = mapOf("Old DBID" to dbId, "First Launch Datetime" to firstInstallDateTime),
            trackRequestOption = trackingOptions
        )
    }

    /**
     * Profile fields are built only when a phone number is stored. Name, date of birth and gender
     * are added only when the user has them.
     */
    suspend fun sendUserNamePhoneDobInAnalytics(trackingOptions: TrackingOptions) {
        var user: User? = loginLocalDataSource.getUser()
        var msisdn: String? = loginLocalDataSource.getMsisdn()
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "setUserNamePhoneInAnalytics $msisdn")
        }
        // A null or blank number returns before anything is tracked, even if a user record exists.
        if (msisdn.isNullOrBlank()) {
            return
        }
        var isLoggedIn: Boolean = loginLocalDataSource.isLoggedIn()
        // The phone number is used both as the phone property and as the login id.
        var profileProperties: MutableMap<String, Any?> = mutableMapOf(
            "\$phone" to msisdn,
            "Login Status" to isLoggedIn,
            "Login ID" to msisdn
        )
        if (!user?.name.isNullOrEmpty()) {
            profileProperties.put("\$name", user?.name)
        }
        if (!user?.dob.isNullOrEmpty()) {
            var dob: String? = user?.dob
            var serverDateString: String? = null
            if (dob != null) {
                var dobFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                var mixpanelDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                // A day/month/year birth date becomes year-month-day with a T00:00:00 time. Both
                // formatters use the device zone, so the day does not shift.
                serverDateString = try {
                    val parsedDate: Date? = dobFormat.parse(dob)
                    if (parsedDate != null) mixpanelDateFormat.format(parsedDate) else null
                } catch (parseException: ParseException) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "Date parse exception $parseException")
                    }
                    null
                }
            }
            // The Date of Birth key is added whenever the user has a birth date, so an unparseable
            // value is sent as null rather than left out.
            profileProperties.put("Date of Birth", serverDateString)
        }
        if (!user?.gender.isNullOrEmpty()) {
            profileProperties.put("Gender", user?.gender)
        }
        profileProperties.get("Profile Image")
        var islogin: Map<String, Boolean> = mapOf("Login Status" to isLoggedIn)
        // The login status is sent again in the second map on its own, alongside the full profile
        // map.
        TrackingFacade.track(null, null, profileProperties as Map<String, Any>, islogin, trackingOptions)
    }

    /**
     * When ignorePreference is false, the step is skipped once its flag is set. When it is true,
     * the data is always resent, and either way the flag is set to true afterwards.
     */
    suspend fun setFirstInstallDateAndDbId(ignorePreference: Boolean) {
        var installDateSet: Boolean =
            migrationRepository.prefDataSource.migrationPreferences.get().isSentDbIdAndDate
        if (installDateSet && !ignorePreference) {
            return
        }
        sendFirstInstallDateAndDbid(trackingOptions)
        migrationRepository.prefDataSource.migrationPreferences.get().isSentDbIdAndDate = true
    }

    /**
     * Without a uid nothing is sent and false is returned. Otherwise the user bucket is a fresh
     * random value from 0 to 99, paired with the bucket that MigrationHolder derives from the uid.
     */
    fun sendUserBucketInfo(trackingOptions: TrackingOptions): Boolean {
        var dbId: String? = authUidProvider.getUid()
        if (dbId.isNullOrEmpty()) return false
        var bucketInfoUtils: MigrationHolder = userBucketInfoUtils
        var userRandomBucket: Int = Random.nextInt(0, 100)
        var dbIdRandomBucket: String = bucketInfoUtils.getDbIdBucket(dbId)
        // The two maps hold the same entries and are passed separately as super properties and
        // user properties.
        var payload1: Map<String, Any> = mapOf(
            "User Bucket" to userRandomBucket,
            "DBID Bucket" to dbIdRandomBucket
        )
        var payload2: Map<String, Any> = mapOf(
            "User Bucket" to userRandomBucket,
            "DBID Bucket" to dbIdRandomBucket
        )
        TrackingFacade.trackWithDefaults(
            superProperties = payload1,
            userProperties = payload2,
            trackRequestOption = trackingOptions
        )
        // This method returns true once the properties are sent, so when it runs as the last step
        // in init, flush ends up true.
        return true
    }

    companion object {
        @Volatile
        var initialized: Boolean = false
    }
}
