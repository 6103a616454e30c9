/*
 * The feedback screen's parts (see feedbackdi.FeedbackModule): the device info over its context
 * (CombinedSourceFactory), the feedback data and the telemetry (InteractorFactory), and the share
 * and feedback-mail helper (PreferenceUseCaseFactory).
 */
package factories

import android.content.Context
import app.profile.domain.GetSessionTokenUseCase
import app.profile.telemetry.ProfileTelemetry
import app.ui.base.ScreenInfo
import app.user.local.UserLocalDataSources
import appinfo.IApp
import deviceinfo.DeviceInfoDataSource
import elmera.ElmeRaHelper
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import settings.PrefsStore

/**
 * Each get of the returned provider builds a new DeviceInfoDataSource. The context provider is
 * untyped and is cast, so it must yield a Context or get fails with a ClassCastException.
 */
object CombinedSourceFactory {
    @JvmStatic
    fun create(context: Provider<*>, dispatcher: Provider<CoroutineDispatcher>) =
        Provider { DeviceInfoDataSource(context.get() as Context, dispatcher.get()) }
}

object InteractorFactory {
    @JvmStatic
    fun createFromUseCase(sources: Provider<UserLocalDataSources>, dispatcher: Provider<CoroutineDispatcher>) =
        Provider { GetSessionTokenUseCase(sources.get(), dispatcher.get()) }

    /**
     * The screen info comes from an untyped provider and is cast on each get, and every get builds
     * a new telemetry object.
     */
    @JvmStatic
    fun createFromProvider(screenInfo: Provider<*>, sessionProps: Provider<PrefsStore>) =
        Provider { ProfileTelemetry(screenInfo.get() as ScreenInfo, sessionProps.get()) }
}

/**
 * The out projection accepts a provider of any subtype of IApp with these type arguments. The
 * context is cast on each get, in the same way as in CombinedSourceFactory.
 */
object PreferenceUseCaseFactory {
    @JvmStatic
    fun create(context: Provider<*>, appInfo: Provider<out IApp<String, Int, Boolean, Float>>) =
        Provider { ElmeRaHelper(context.get() as Context, appInfo.get()) }
}
