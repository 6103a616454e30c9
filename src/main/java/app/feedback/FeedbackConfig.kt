package app.feedback

import app.feedback2.FeedbackHelper
import appinfo.IApp
import auth3.AuthUidProvider

/**
 * Holds the dependencies used by the feedback flow.
 *
 * @param appInfo Provides app-related information.
 * @param authUidProvider Provides the authenticated user ID.
 * @param feedbackHandler Provides the feedback helper.
 */
class FeedbackConfig(
    val appInfo: IApp<String?, Int?, Boolean?, Float?>,
    val authUidProvider: AuthUidProvider,
    val feedbackHandler: dagger.Lazy<FeedbackHelper>
)
