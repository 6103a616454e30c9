/*
 * Builds the media-preview video screen's view model from its graph's four providers (key 3).
 */
package factories

import android.content.Context
import androidx.lifecycle.ViewModel
import app.di.service.SubscriptionTracker
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import dagger.internal.Factory
import javax.inject.Provider
import media.preview.listeners.MediaPreviewVideoViewModel

/**
 * Holds one provider for each of the view model's four constructor arguments. The key is kept, but
 * get does not read it.
 */
class ViewModelCreator(
    private val context: Provider<Context>,
    private val promptUseCase: Provider<GetVideoSubscriptionPromptDataUseCase>,
    private val loginStatusUseCase: Provider<GetLoginStatusUseCase>,
    private val tracker: Provider<SubscriptionTracker>,
    private val key: Int,
) : Factory<ViewModel> {
    /**
     * A new view model is built on each call from fresh gets of the four providers, in constructor
     * order.
     */
    override fun get(): ViewModel =
        MediaPreviewVideoViewModel(context.get(), promptUseCase.get(), loginStatusUseCase.get(), tracker.get())
}
