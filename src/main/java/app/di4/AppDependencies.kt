/*
 * Bundles an Android Context with a NetworkConfig and an AppInfoSource as one group.
 */
package app.di4

import android.content.Context
import app.net.AppInfoSource
import app.network.result.NetworkConfig

class AppDependencies(
    val context: Context,
    val sessionStore: NetworkConfig,
    val appSettings: AppInfoSource,
)
