/*
 * What the feedback screen's module holds (see feedbackdi.FeedbackModule): its app context (9),
 * and the subscription API source over the app's API (FeedbackConfigFactory 7).
 */
package providers

import app.subscription.api.SubscriptionApi
import app.subscription.api.SubscriptionRepository
import feedbackdi.FeedbackModule
import javax.inject.Provider

class FeedbackValueFactory(private val module: FeedbackModule, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        9 -> module.context
        else -> throw AssertionError(index)
    }
}

class FeedbackConfigFactory(
    val module: FeedbackModule,
    private val api: Provider<SubscriptionApi>,
    private val index: Int,
) : Provider<Any> {
    override fun get(): Any = when (index) {
        7 -> SubscriptionRepository(api.get())
        else -> throw AssertionError(index)
    }
}
