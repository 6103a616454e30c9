/*
 * What NotificationHelper.getConfigValue reads remote config through: the feature-flag provider
 * backed by Firebase Remote Config, which the app's set-up hands to NotificationHelper.provider.
 */
package app.work

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

interface ProcessorHelper {
    val remoteConfig: FirebaseRemoteConfig
}
