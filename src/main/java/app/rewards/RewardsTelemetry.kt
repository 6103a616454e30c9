/*
 * Sends Rewards analytics events through TrackingFacade, always with the same tracking options.
 * trackDeviceInfoData sends device parameters at most once while the session flag in PrefsStore
 * stays false. It records the calling screen, root and emulator checks, advertising and device IDs
 * and the cache directory path. It then sends them all as one event.
 */
package app.rewards

import android.util.Log
import androidx.annotation.WorkerThread
import app.ui.base.ScreenInfo
import deviceinfo.DeviceInfoDataSource
import kotlinx.coroutines.withContext
import timber.log.Timber
import settings.PrefsStore
import tracking.TrackingFacade
import tracking.TrackingOptions

/**
 * Represents analytics tracker for Rewards feature analytics
 *
 * @param screenInfo provides the info of the screen from which rewards analytics is triggered
 */
class RewardsTelemetry(
    private val screenInfo: ScreenInfo,
    private val rewardsAppSessionProps: PrefsStore,
) {
    /**
     * Every event from this class is active, includes system parameters and has debug off.
     */
    private val trackingConfig: TrackingOptions = TrackingOptions(
        firebase = true,
        comscore = true,
        mixpanel = false,
    )

    fun trackEvent(sectionName: String, params: Map<String, Any?>) {
        TrackingFacade.trackEvent(
            eventName = sectionName,
            propertyMap = params,
            trackRequestOption = trackingConfig,
        )
    }

    /**
     * Tracks device specific parameters
     */
    @WorkerThread
    suspend fun trackDeviceInfoData(deviceInfoDataSource: DeviceInfoDataSource) {
        // Checking for a planted logging tree first skips building the message when nothing would
        // receive it.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "isDeviceInfoTracked in this session ${rewardsAppSessionProps.isDeviceInfoTracked}")
        }
        if (rewardsAppSessionProps.isDeviceInfoTracked) {
            return
        }
        // The flag is set before the suspending collection starts. A second call made during
        // collection therefore returns early. If collection throws, the flag stays true and no
        // event is sent later in that session.
        rewardsAppSessionProps.isDeviceInfoTracked = true

        // The root check and the emulator check run one after the other on the data source's IO
        // dispatcher, and each resumes in the caller's context. The seven keys are all distinct,
        // so toMap drops none of them.
        val params = buildList {
            add(Pair("Source", screenInfo.current))
            add(Pair("Source Section", screenInfo.section))
            add(
                Pair(
                    "Rooted Device",
                    withContext(deviceInfoDataSource.ioDispatcher) {
                        deviceInfoDataSource.isDeviceRooted()
                    }
                )
            )
            add(
                Pair(
                    "Emulator",
                    withContext(deviceInfoDataSource.ioDispatcher) {
                        deviceInfoDataSource.isEmulator()
                    }
                )
            )
            add(Pair("ADID", deviceInfoDataSource.getAdvertisingId()))
            add(Pair("Device ID", deviceInfoDataSource.getDeviceId()))
            add(Pair("APK Directory", deviceInfoDataSource.getCacheDirPath()))
        }
        trackEvent("Rewards User Parameters", params.toMap())
    }
}
