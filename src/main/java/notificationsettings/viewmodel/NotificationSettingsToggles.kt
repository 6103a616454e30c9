/*
 * The settings screen's toggle coroutines, which the screen's toggle action launches itself so that
 * a newer tap cancels the one before: a push category is saved on the server and then locally, the
 * sound setting locally, each as the view model's post calls do.
 */
package notificationsettings.viewmodel

import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory

suspend fun NotificationSettingsViewModel.notificationCategoryToggleCoroutine(category: NotificationCategory) =
    toggleCategory(category)

suspend fun NotificationSettingsViewModel.notificationSoundToggleCoroutine(category: NotificationCategory) =
    toggleSound(category)
