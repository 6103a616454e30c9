/*
 * Builds the auto-start info flow for the current device. A resource is named by the lowercased
 * device brand and by a file name read from remote config. That resource's flow is then wrapped in
 * MappedAutostartFlow.
 */
package app.notificationsettings.domain

import android.os.Build
import android.util.Log
import app.domain.usecase.FlowUseCase
import timber.log.Timber
import app.notifications.AutoStartInfo
import app.notifications.NotificationAutoStartInfo
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import java.util.Locale
import notificationsettings2.NotificationAutoStartResource
import notificationsettings2.NotificationSettingsRepository

class GetNotificationAutostartUsecase(
    val defaultInfo: AutoStartInfo,
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val notificationSettingsConfig: RemoteConfig,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, NotificationAutoStartInfo>(coroutineDispatcher) {
    override fun execute(parameters: Unit): Flow<Result<NotificationAutoStartInfo>> {
        // Locale.ENGLISH keeps the lowercasing independent of the device locale, so the brand
        // string comes out the same on every device.
        val brandName = Build.BRAND.lowercase(Locale.ENGLISH)
        val fileName = notificationSettingsConfig.label

        if (Timber.treeCount > 0) {
            Timber.log(
                Log.DEBUG,
                null as Throwable?,
                "Autostart RemoteConfig- Brand Name: ${brandName} , File Name: ${fileName}"
            )
        }

        val resourse = NotificationAutoStartResource(
            notificationSettingsRepository,
            fileName,
            brandName,
        )

        // Passing this lets the mapper fall back to defaultInfo when the resource reports an
        // error.
        return MappedAutostartFlow(resourse.asFlow(), this)
    }
}
