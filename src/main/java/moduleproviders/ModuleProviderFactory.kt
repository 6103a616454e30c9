/*
 * The screen the feedback screen was opened from (5) (see feedbackdi.FeedbackModule).
 */
package moduleproviders

import feedbackdi.FeedbackModule
import javax.inject.Provider

class ModuleProviderFactory(private val module: FeedbackModule, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        5 -> module.screenInfo
        else -> throw AssertionError(index)
    }
}
