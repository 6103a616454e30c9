/*
 * A value a screen's module holds: whether the notification permission is still to be asked (6,
 * onboarddi.OnBoardModule), which the onboarding view model takes as the step after the state
 * selection; the feedback mail writer over the feedback screen's context (7, feedbackdi.FeedbackModule).
 */
package modules

import javax.inject.Provider
import onboarddi.OnBoardModule
import feedbackdi.FeedbackModule

class ModuleValueFactory(private val module: Any, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        6 -> (module as OnBoardModule).needsNotificationPermission
        7 -> app.feedback2.FeedbackHelper((module as FeedbackModule).context)
        else -> throw AssertionError(index)
    }
}
