/*
 * The podcast player's module: the context that the player graph is built on. The shared ExoPlayer
 * (ModuleProvider) is built on the application context, while the media session, its notification
 * manager and the service handler (AppServiceFactory, AppApiFactory, SubscriptionApiFactory) take
 * the given context, the service's or the screen's.
 */
package app.mediasession

import android.content.Context

class MediaSessionHolder(@JvmField val context: Context) {
    @JvmField
    val appContext: Context = context.applicationContext
}
