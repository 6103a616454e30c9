/*
 * The referral welcome sheet's analytics over the screen it was opened from (6), and its
 * view-model factory over the graph's view-model providers (create) (see screen.ReferralScreenModule).
 */
package factories

import analytics.rewards.RewardsReferralAnalytics
import androidx.lifecycle.ViewModel
import app.ui.base.ScreenInfo
import javax.inject.Provider
import viewmodelfactory.ViewModelFactoryProvider

class WrappedDependencyFactory(private val screenInfo: Provider<*>, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        6 -> RewardsReferralAnalytics(screenInfo.get() as ScreenInfo)
        else -> throw AssertionError(index)
    }

    companion object {
        @JvmStatic
        fun create(creators: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>>) = ViewModelFactoryProvider.create(creators)
    }
}
