/*
 * Bundles an Android Context with a NetworkConfig and an AppInfoSource as one group.
 */
package app.di4

import android.content.Context
import app.net.AppInfoSource
import app.network.result.NetworkConfig

class AppDependencies(
    @JvmField val context: Context,
    @JvmField val sessionStore: NetworkConfig,
    @JvmField val appSettings: AppInfoSource,
)
