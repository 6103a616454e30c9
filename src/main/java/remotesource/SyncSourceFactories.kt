/*
 * The user sync's device info (over the application context) and onboarding store (over the
 * onboarding preferences), both on the sync's IO dispatcher.
 */
package remotesource

import android.content.Context
import dagger.internal.DoubleCheck
import deviceinfo.DeviceInfoDataSource
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences

/**
 * Each get reads the context and dispatcher providers again and builds a new DeviceInfoDataSource,
 * so this factory caches nothing.
 */
class ContextServiceFactory(private val context: Provider<Context>, private val dispatcher: Provider<CoroutineDispatcher>) : Provider<DeviceInfoDataSource> {
    override fun get() = DeviceInfoDataSource(context.get(), dispatcher.get())

    companion object {
        fun create(context: Provider<Context>, dispatcher: Provider<CoroutineDispatcher>) = ContextServiceFactory(context, dispatcher)
    }
}

class RemoteServiceFactory(private val preferences: Provider<UserPreferences>, private val dispatcher: Provider<CoroutineDispatcher>) : Provider<OnboardLocalDataSource> {
    /**
     * DoubleCheck.lazy defers reading UserPreferences until the source first asks for it, then
     * keeps that one instance, while the dispatcher is read right away.
     */
    override fun get() = OnboardLocalDataSource(DoubleCheck.lazy(preferences), dispatcher.get())

    companion object {
        // create just forwards its providers to the constructor.
        fun create(preferences: Provider<UserPreferences>, dispatcher: Provider<CoroutineDispatcher>) = RemoteServiceFactory(preferences, dispatcher)
    }
}
