/*
 * Stores the FCM token and its server-registration flag in the NotificationPrefsDatabase
 * singleton. Each access goes through delegated preference properties, so every read or write
 * reaches the store directly. Token reads and saves are companion functions that need only a
 * Context. The flag setter is an instance method and also copies the flag into the onboarding
 * preferences returned by the injected provider.
 */
package app.notification.prefs

import android.content.Context
import android.util.Log
import com.valbeto.notification.model.FCMTokenInfo
import notification3.NotificationPref
import onboard.data.UserPreferences

/**
 * Repository for handling FCM token data storage using SharedPreferences
 */
class NotificationPrefsRepository(
    val preferences: dagger.Lazy<UserPreferences>
) {
    companion object {
        /**
         * Gives null when no token has ever been saved, because that is the delegate's default.
         */
        fun getToken(context: Context): String? {
            val tokenPref by NotificationPrefsDatabase
                .getInstance(context)
                .stringPref(NotificationPref.NOTIFICATION_TOKEN, null)
            return tokenPref
        }

        /**
         * Saves the FCM token to shared preferences.
         *
         * @param token The new FCM token to be saved
         * @return FCMTokenInfo containing the old and new tokens
         */
        fun saveToken(context: Context, token: String): FCMTokenInfo {
            // The delegated var must be read before it is assigned. Otherwise the returned info
            // would carry the new token as the old one.
            var tokenPref by NotificationPrefsDatabase.getInstance(context)
                .stringPref(NotificationPref.NOTIFICATION_TOKEN, null)
            val oldToken = tokenPref
            tokenPref = token
            // On first save the old token is null.
            return FCMTokenInfo(oldToken, token)
        }
    }

    /**
     * Sets whether the token has been registered on the server.
     *
     * @param isRegistered Boolean indicating if token is registered on server
     */
    fun setTokenRegisteredOnServer(context: Context, isRegistered: Boolean) {
        // Reads false until set. Assigning the delegate persists the new value.
        var tokenRegisteredPref by NotificationPrefsDatabase.getInstance(context)
            .booleanPref(NotificationPref.NOTIFICATION_TOKEN_REGISTERED, defaultValue = false)
        tokenRegisteredPref = isRegistered
        // Verbose log of the new flag
        if (timber.log.Timber.treeCount > 0) {
            // The message is logged only
            // when the check above passes.
            timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "FCM TOKEN : notif pref datasource : tokenRegisteredOnServer called : $isRegistered")
        }
        // mirror the flag into the onboarding preferences
        preferences.get().isTokenRegistered = isRegistered
    }
}
