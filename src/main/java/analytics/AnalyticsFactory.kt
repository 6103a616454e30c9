/*
 * The stored login state for the feedback screen (see feedbackdi.FeedbackModule).
 */
package analytics

import app.login3.LoginLocalDataSource
import app.login3.LoginSharedPreferences
import dagger.internal.DoubleCheck
import javax.inject.Provider

object AnalyticsFactory {
    @JvmStatic
    fun create(preferences: Provider<LoginSharedPreferences>) = Provider { LoginLocalDataSource(DoubleCheck.lazy(preferences)) }
}
