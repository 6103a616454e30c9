/*
 * The view-model binding of the widget series screen's graph: variant 3, EvtaNexViewModel.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import app.serialization2.FeedItem2
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.grid.data.domain.BaseStoriesFetchUseCase
import com.valbeto.libraries.newscommonmodels.grid.telemetry.CategoryGridTelemetry
import javax.inject.Provider
import widgetseries.EvtaNexViewModel

/**
 * Builds a fresh EvtaNexViewModel on each get from four untyped providers, casting each value to
 * the type the constructor takes.
 */
class ViewModelInstanceFactory(
    private val fetchUseCase: Provider<*>,
    private val openSubCategoryPage: Provider<*>,
    private val deepLinkData: Provider<*>,
    private val telemetry: Provider<*>,
    @Suppress("unused") private val variant: Int,
) : Provider<ViewModel> {
    /**
     * The casts run on every get, so a provider bound to the wrong type throws ClassCastException
     * when the view model is created, not when this provider is built.
     */
    override fun get(): ViewModel = EvtaNexViewModel(
        fetchUseCase.get() as BaseStoriesFetchUseCase,
        openSubCategoryPage.get() as OpenSubCategoryPageDeepLinkUseCase,
        deepLinkData.get() as FeedItem2,
        telemetry.get() as CategoryGridTelemetry,
    )
}
