/*
 * Receives the broadcast sent after a user picks a target in a share chooser and turns it into an
 * analytics event. It reads the chosen component from the intent and resolves its package to the
 * app's label. It writes that label as the destination of the TrackingData carried in the intent's
 * "data" bundle. The bundle's shareMethod then selects one of three events. Any other method, or a
 * missing bundle, tracking data or method, sends nothing.
 */
package com.valbeto.libraries.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import timber.log.Timber
import tracking3.TrackingData
import tracking3.TrackingEvents
import tracking.TrackingFacade
import tracking.TrackingOptions

class ShareIntentReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // The SDK_INT >= 22 condition is to check if the SDK version is valid
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && intent != null) {
            // A missing "data" extra leaves bundle null, which later skips all tracking.
            val bundle = intent.getBundleExtra("data")

            val appName =
                try {
                    // The system chooser places the picked target here when it reports the user's
                    // choice.
                    val componentName: ComponentName? = intent.extras?.getParcelable(Intent.EXTRA_CHOSEN_COMPONENT)
                    val packageManager = context?.packageManager
                    componentName?.let {
                        // The package name is resolved to its user-visible label; with no
                        // component or no context the label falls back to an empty string.
                        packageManager?.run { getApplicationLabel(getApplicationInfo(it.packageName, PackageManager.GET_META_DATA)).toString() }
                    }
                        ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package the PackageManager cannot find is logged here, and the destination
                    // becomes an empty string.
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.ERROR, null as Throwable?, "ShareIntentReceiver Error $e")
                    }
                    ""
                }

            val shareMethod = bundle?.getString("shareMethod")

            // Retrieve the TrackingData from the bundle
            val trackingData: TrackingData? = bundle?.getParcelable("trackingData")

            // Set the destination in TrackingData to the chosen app's name
            trackingData?.destination = appName

            // Both values are required, and if either is absent the broadcast is dropped without
            // tracking.
            if (trackingData != null && shareMethod != null) {
                // Share methods other than the three listed match no branch and send nothing.
                when (shareMethod) {
                    "invite_link" -> {
                        // The invite link and APK events carry the same three properties and
                        // options and differ only in event name.
                        TrackingFacade.trackEvent(
                            "Invite Link Shared",
                            mapOf(
                                "Source" to trackingData.source,
                                "Destination" to trackingData.destination,
                                "Flow Type" to trackingData.flowType,
                            ),
                            TrackingOptions(cleverTap = true),
                        )
                    }

                    "invite_apk" -> {
                        TrackingFacade.trackEvent(
                            "App APK Shared",
                            mapOf(
                                "Source" to trackingData.source,
                                "Destination" to trackingData.destination,
                                "Flow Type" to trackingData.flowType,
                            ),
                            TrackingOptions(cleverTap = true),
                        )
                    }

                    "content_shared" -> {
                        // Content shares take their properties from the whole TrackingData and
                        // also increment a "Content Shared" counter by one per share.
                        val properties = TrackingEvents.toAnalyticsMap(trackingData)
                        TrackingFacade.trackProperties(
                            eventName = "Content Shared",
                            propertyMap = properties,
                            mixpanelCounts = mapOf("Content Shared" to 1),
                            trackRequestOption = TrackingOptions(branch = true, cleverTap = true),
                        )
                    }
                }
            }
        }
    }
}
