/*
 * Bundles an Android Context with a NetworkConfig and an AppInfoSource as one group.
 */
package app.di4

import android.content.Context

class AppDependencies(
    val context: Context,
    val sessionStore: NetworkConfig,
    val appSettings: AppInfoSource,
)
