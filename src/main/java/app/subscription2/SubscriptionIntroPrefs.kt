/*
 * The preferences file of the subscription intro screens, one per app, that the core component
 * hands to the subscription and e-paper parts.
 */
package app.subscription2

import android.app.Application
import preferences.BasePreferences
import preferences.PreferenceKey
import preferences.SharedPrefFiles

class SubscriptionIntroPrefs(application: Application) :
    BasePreferences<SubscriptionIntroPrefs.Key>(application, SharedPrefFiles.SubscriptionIntroPreferences) {

    enum class Key(override val key: String) : PreferenceKey {
        SUBSCRIPTION_INTRO_SCREEN_DISPLAYED("subscription_intro_screen_displayed"),
    }

    var subscriptionIntroScreenDisplayed by booleanPref(Key.SUBSCRIPTION_INTRO_SCREEN_DISPLAYED, false)
}
