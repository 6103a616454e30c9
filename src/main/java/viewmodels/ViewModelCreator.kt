/*
 * Builds the video summary screen's view model from its graph's providers (key 2).
 */
package viewmodels

import androidx.lifecycle.ViewModel
import app.di.service.SubscriptionTracker
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import dagger.internal.Factory
import javax.inject.Provider
import ui.textscale.TextScaleState
import videofeed.MarkLanlaTroUseCase
import videosummary.VideoSummaryViewModel

/**
 * A Dagger factory that builds a new VideoSummaryViewModel on every get, taking each dependency
 * from its provider at that moment.
 */
class ViewModelCreator(
    private val promptUseCase: Provider<GetVideoSubscriptionPromptDataUseCase>,
    private val loginStatusUseCase: Provider<GetLoginStatusUseCase>,
    private val tracker: Provider<SubscriptionTracker>,
    private val markViewedUseCase: Provider<MarkLanlaTroUseCase>,
    private val sessionProps: Provider<*>,
    private val key: Int,
) : Factory<ViewModel> {
    /**
     * The fifth provider is untyped, so its value is cast to TextScaleState, and a value of
     * another type throws ClassCastException here; the arguments keep the constructor's order.
     */
    override fun get(): ViewModel = VideoSummaryViewModel(
        promptUseCase.get(), loginStatusUseCase.get(), tracker.get(), markViewedUseCase.get(), sessionProps.get() as TextScaleState,
    )
}
