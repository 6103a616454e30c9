/*
 * Sends milestone-day analytics events at most once each. It counts whole days since a stored
 * time, and if that day is in the given list it sends "D<day> <event>" to Firebase and Branch. It
 * then records that name so the event never repeats. The constructor builds an AppComponent to
 * obtain the preferences and onboarding source that later calls read. trackContentViewed goes
 * through trackDayOneTimeEvent, which drops upgraded users before calling track.
 */
package tracking

import android.content.Context
import android.util.Log
import app.provider.ContextWrapper
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import app.categorygrid.AppComponent
import timber.log.Timber
import onboard.data.OnboardLocalDataSource
import prefs.TrackingPreferences
import java.util.concurrent.TimeUnit

class DayEventTracking(
    context: Context
) {
    private lateinit var trackingSharedPreferences: TrackingPreferences
    private lateinit var onBoardLocalDataSource: OnboardLocalDataSource

    /**
     * The days on which trackContentViewed may fire: install day, then days 1, 3 and 7.
     */
    val requiredDays = listOf(0, 1, 3, 7)

    /**
     * The application context must be a BaseApplication, or the cast throws.
     */
    init {
        // The dependencies are taken straight from a component built here.
        val component = AppComponent(
            ContextWrapper(context.applicationContext),
            (context.applicationContext as BaseApplication).coreComponent(),
            CoroutinesModule()
        )
        trackingSharedPreferences = component.trackingSharedPreferencesProvider.get()
        onBoardLocalDataSource = OnboardLocalDataSource(
            dagger.internal.DoubleCheck.lazy(component.onboardingPreferencesProvider),
            component.coreComponent.getIoScope()
        )
    }

    suspend fun track(eventName:String, propertyMap: Map<String,Any?>, list:List<Int>){
        val todaysInstanceOfCal = System.currentTimeMillis()
        // The new variant's install time, in epoch milliseconds, is subtracted from the current one.
        val difMill = todaysInstanceOfCal - (onBoardLocalDataSource.getNewVariantInstallTime() ?: 0L)
        // Whole days passed since the stored time.
        val todaysDate = TimeUnit.MILLISECONDS.toDays(difMill).toInt()
        // Days outside the list send nothing. A stored value of 0, for example, yields thousands
        // of days.
        if (!list.contains(todaysDate)) {
            // The log message is built only when a logger is registered.
            if(Timber.treeCount > 0)Timber.log(Log.VERBOSE, null as Throwable?, "Branch event: list not contain Day $todaysDate")
            return
        }
        if(Timber.treeCount > 0)Timber.log(Log.VERBOSE, null as Throwable?, "Branch event: list contain Day $todaysDate")

        val dayEventName = "D${todaysDate} ${eventName}"
        // Recorded names include the day prefix, so "D1 Content Viewed" and "D3 Content Viewed"
        // are tracked separately.
        val recordedSet = trackingSharedPreferences.recordedBranchEvents
        if (!recordedSet.contains(dayEventName)) {
            TrackingFacade.trackEvent(
                dayEventName,
                propertyMap,
                TrackingOptions(
                    firebase = true,
                    mixpanel = false,
                    branch = true,
                    cleverTap = false,
                    comscore = false
                )
            )
            // The stored set is copied, extended and assigned back, rather than being mutated in
            // place.
            val mutableRecordedSet = HashSet(recordedSet)
            mutableRecordedSet.add(dayEventName)
            trackingSharedPreferences.recordedBranchEvents = mutableRecordedSet
        } else {
            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "Branch event: eventName $eventName is already recorded ")
        }


    }


    suspend fun trackDayOneTimeEvent(
        eventName: String,
        propertyMap: Map<String, Any?>,
        list: List<Int>
    ){
        // Only a value of exactly 1 blocks the event; every other value proceeds to track.
        val oldNewElection = onBoardLocalDataSource.onboardingPreferences.get().userUpgradedFromOldVariant
        if (oldNewElection == 1) {
            if(Timber.treeCount > 0)Timber.log(Log.VERBOSE, null as Throwable?, "Branch event: upgrade from old")
            return
        }
         track(eventName,propertyMap, list)
    }

    /**
     * For example, on day 1 this sends "D1 Content Viewed" with the given Content Type, once.
     */
    suspend fun trackContentViewed(type:String) =
        trackDayOneTimeEvent(
            "Content Viewed",
            mapOf("Content Type" to type),
            requiredDays
        )
}
