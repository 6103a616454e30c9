/*
 * The referral welcome sheet's sources and use case (see screen.ReferralScreenModule): the stored
 * onboarding state over the app's preferences, marking the sheet shown (13), and its view model.
 */
package providers

import app.providers.MarkReferralBottomSheetShownUseCase
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences

class CombinedProvider(
    private val preferences: Provider<UserPreferences>,
    private val dispatcher: Provider<CoroutineDispatcher>,
) : Provider<OnboardLocalDataSource> {
    override fun get() = OnboardLocalDataSource(DoubleCheck.lazy(preferences), dispatcher.get())

    companion object {
        @JvmStatic
        fun create(preferences: Provider<UserPreferences>, dispatcher: Provider<CoroutineDispatcher>) =
            CombinedProvider(preferences, dispatcher)
    }
}

class PairedDependencyFactory(
    private val source: Provider<OnboardLocalDataSource>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val index: Int,
) : Provider<Any> {
    override fun get(): Any = when (index) {
        13 -> MarkReferralBottomSheetShownUseCase(source.get(), dispatcher.get())
        else -> throw AssertionError(index)
    }
}

/** The sheet's view model (13), over the shown mark and the analytics */
class PairedInstanceFactory(
    private val markShown: Provider<*>,
    private val analytics: Provider<*>,
    private val index: Int,
) : Provider<androidx.lifecycle.ViewModel> {
    override fun get(): androidx.lifecycle.ViewModel = when (index) {
        13 -> app.referral2.ReferralRewardProcessInitViewModel(
            markShown.get() as MarkReferralBottomSheetShownUseCase,
            analytics.get() as analytics.rewards.RewardsReferralAnalytics,
        )
        else -> throw AssertionError(index)
    }
}
