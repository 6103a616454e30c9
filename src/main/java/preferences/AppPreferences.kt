/*
 * Typed properties over the app preferences file, each backed by a BasePreferences delegate that
 * reads or writes the file on every access. Timestamps and counters default to 0, so a read before
 * any write yields 0.
 */
package preferences

import android.app.Application

class AppPreferences(
    application: Application
) : BasePreferences<AppPreferenceKey>(application, SharedPrefFiles.AppPreferences) {
    var emailAccount by stringPref(AppPreferenceKey.EMAIL_ID, null)
    var userName by stringPref(AppPreferenceKey.USER_NAME, null)
    var latestTimeUpdateCancelled by longPref(AppPreferenceKey.LATEST_TIME_UPDATE_CANCELLED, 0L)
    var prilaViaSubmittedTime by longPref(AppPreferenceKey.DEVICE_APPLOG_SUBMITTED_TIME, 0L)
    var contactPermissionCustomDialogVisibleCount by intPref(
        AppPreferenceKey
        .CONTACT_PERMISSION_CUSTOM_DIALOG_VISIBLE_COUNT, 0
    )
    /**
     * Defaults to an empty set, so the property never reads as null.
     */
    var genericCardsItemsForOneTimeOnly by stringSetPref(
        AppPreferenceKey.ONE_TIME_GENERIC_CARD_ITEMS,
        emptySet(),
    )
    var lastRefreshTimeForAppOpenBottomSheet by longPref(AppPreferenceKey.APP_OPEN_BOTTOMSHEET_LAST_REFRESH_TIME, 0L)
    var isPostJobIntroScreenShown by booleanPref(AppPreferenceKey.POST_JOB_INTRO_SCREEN_SHOWN, false)

    var lastUserPrefSyncTimeInMS by longPref(key = AppPreferenceKey.LAST_USER_PREF_SYNC_TIME_IN_MS, defaultValue = 0L)
    var appliedHttp11AsFallbackTime by longPref(key = AppPreferenceKey.HTTP_1_1_FALLBACK_TIME, defaultValue = 0L)
    /**
     * Defaults to 7 * 24 = 168 hours until a value is stored.
     */
    var http11ResetThresholdInHours by longPref(key = AppPreferenceKey.HTTP_1_1_RESET_THRESHOLD_IN_HOURS, defaultValue = 7 * 24L)
}
