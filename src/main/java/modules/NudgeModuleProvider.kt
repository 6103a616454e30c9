/*
 * Hands out one value of the media-preview subscription nudge's component, chosen by the key fixed
 * at construction, in the shape of a merged Dagger factory. Key 8: the subscription tracker of the
 * screen's ScreenInfo.
 */
package modules

import app.di.service.SubscriptionTracker
import dagger.internal.Factory
import screen.info.ScreenInfoHolder

class NudgeModuleProvider(private val component: Any, private val key: Int) : Factory<Any> {
    override fun get(): Any = SubscriptionTracker((component as ScreenInfoHolder).screenInfo)
}
