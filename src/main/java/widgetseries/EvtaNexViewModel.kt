/*
 * The widget series screen's view model: the category grid's, over the series widget's stories.
 */
package widgetseries

import app.categorygrid.CategoryGridViewModel2
import app.serialization2.FeedItem2
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.grid.data.domain.BaseStoriesFetchUseCase
import com.valbeto.libraries.newscommonmodels.grid.telemetry.CategoryGridTelemetry

/**
 * Adds no members of its own and hands all four constructor arguments, in the same order, to
 * CategoryGridViewModel2, so its behaviour is that class's; ViewModelInstanceFactory builds it by
 * casting its providers' values to these types.
 */
class EvtaNexViewModel(
    fetchUseCase: BaseStoriesFetchUseCase,
    openSubCategoryPageDeepLinkUseCase: OpenSubCategoryPageDeepLinkUseCase,
    deepLinkData: FeedItem2,
    categoryGridTelemetry: CategoryGridTelemetry,
) : CategoryGridViewModel2(fetchUseCase, openSubCategoryPageDeepLinkUseCase, deepLinkData, categoryGridTelemetry)
