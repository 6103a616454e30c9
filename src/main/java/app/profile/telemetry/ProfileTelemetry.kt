/*
 * Sends profile-related analytics events through TrackingFacade, and each event carries the
 * current screen and section from ScreenInfo. Events use defaultOptions unless a call passes its
 * own TrackingOptions. The rating and feedback events replace those defaults with options that
 * enable the custom tracker. Device parameters are sent at most once per session, guarded by a
 * flag kept in the PrefsStore.
 */
package app.profile.telemetry

import android.util.Log
import androidx.annotation.WorkerThread
import app.ui.base.ScreenInfo
import deviceinfo.DeviceInfoDataSource
import timber.log.Timber
import settings.PrefsStore
import tracking.TrackingFacade
import tracking.TrackingOptions
import tracking3.TrackingData

class ProfileTelemetry(
    val screenInfo: ScreenInfo,
    private val rewardsAppSessionProps: PrefsStore,
) {
    /**
     * Firebase and Comscore are on and Mixpanel is off. The device-info event relies on these
     * defaults.
     */
    private val defaultOptions = TrackingOptions(
        firebaseEnabled = true,
        comscoreEnabled = true,
        mixpanelEnabled = false,
    )

    fun trackEvent(eventName: String, props: Map<String, Any?>, options: TrackingOptions = defaultOptions) {
        TrackingFacade.trackEvent(eventName, props, trackRequestOption = options)
    }

    /**
     * Tracks when the app rating page is opened.
     */
    fun trackAppRatingPageOpened() {
        trackEvent(
            eventName = "App Rating Page Opened",
            props = mapOf(
                "Source" to screenInfo.current,
                "Source Section" to screenInfo.section,
            ),
            options = TrackingOptions(
                customTrackerEnabled = true,
            ),
        )
    }

    /**
     * Tracks when a feedback is shared.
     */
    fun trackFeedbackShared(feedbackType: String) {
        trackEvent(
            eventName = "Feedback Shared",
            props = mapOf(
                "Source" to screenInfo.current,
                "Source Section" to screenInfo.section,
                "Feedback Type" to feedbackType,
            ),
            options = TrackingOptions(
                customTrackerEnabled = true,
            ),
        )
    }

    /**
     * Tracks the device's user parameters, at most once per session.
     */
    @WorkerThread
    suspend fun trackDeviceInfoData(deviceInfo: DeviceInfoDataSource) {
        // Building the log string is skipped when no logging tree is planted.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "isDeviceInfoTracked in this session ${rewardsAppSessionProps.isDeviceInfoTracked}")
        }

        // The flag is set before the props are built and sent, so if collecting device details
        // throws, the event is still treated as tracked for this session.
        if (rewardsAppSessionProps.isDeviceInfoTracked) return
        rewardsAppSessionProps.isDeviceInfoTracked = true

        trackEvent(
            eventName = "Rewards User Parameters",
            props = mapOf(
                "Source" to screenInfo.current,
                "Source Section" to screenInfo.section,
                "Rooted Device" to deviceInfo.isDeviceRooted(),
                "Emulator" to deviceInfo.isEmulator(),
                "ADID" to deviceInfo.getAdvertisingId(),
                "Device ID" to deviceInfo.getDeviceId(),
                "APK Directory" to deviceInfo.getCacheDirPath(),
            ),
        )
    }

    /**
     * Only the source is filled in, taken from the current screen name.
     */
    fun buildProfileEvent(): TrackingData {
        return TrackingData(
            source = screenInfo.current,
        )
    }

    /** The screen the events report as their source, as the profile tab reads it */
    val sourceInfo: ScreenInfo get() = screenInfo
}
