/*
 * The headless profile actions' parts (see app.categorygrid.ProfileSettingsModule): the device info
 * over the app context, the onboarding state over the app's preferences, the feedback data
 * (createActions), the profile telemetry (createTracker) and the share and rating helper
 * (TrackingDataFactory).
 */
package domain

import android.content.Context
import app.profile.domain.GetSessionTokenUseCase
import app.profile.telemetry.ProfileTelemetry
import app.ui.base.ScreenInfo
import app.user.local.UserLocalDataSources
import appinfo.IApp
import dagger.internal.DoubleCheck
import deviceinfo.DeviceInfoDataSource
import elmera.ElmeRaHelper
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences
import settings.PrefsStore

object AppInfoFactory {
    @JvmStatic
    fun create(context: Provider<*>, dispatcher: Provider<CoroutineDispatcher>) =
        Provider { DeviceInfoDataSource(context.get() as Context, dispatcher.get()) }
}

object ThemeRepositoryFactory {
    @JvmStatic
    fun create(preferences: Provider<UserPreferences>, dispatcher: Provider<CoroutineDispatcher>) =
        Provider { OnboardLocalDataSource(DoubleCheck.lazy(preferences), dispatcher.get()) }
}

object SettingsFactories {
    @JvmStatic
    fun createActions(sources: Provider<UserLocalDataSources>, dispatcher: Provider<CoroutineDispatcher>) =
        Provider { GetSessionTokenUseCase(sources.get(), dispatcher.get()) }

    @JvmStatic
    fun createTracker(screenInfo: Provider<*>, sessionProps: Provider<PrefsStore>) =
        Provider { ProfileTelemetry(screenInfo.get() as ScreenInfo, sessionProps.get()) }
}

object TrackingDataFactory {
    @JvmStatic
    fun create(context: Provider<*>, appInfo: Provider<out IApp<String, Int, Boolean, Float>>) =
        Provider { ElmeRaHelper(context.get() as Context, appInfo.get()) }
}
