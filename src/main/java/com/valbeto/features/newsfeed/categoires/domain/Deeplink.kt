/*
 * The closed set of targets a feed category can open: a full-screen web page, a partial web page,
 * or the category's own news list.
 */
package com.valbeto.features.newsfeed.categoires.domain

import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import com.valbeto.libraries.actions.data.WebPartialDeepLinkData

sealed class Deeplink {
    class WebComponentFull(val deeplinkData: WebFullDeepLinkData) : Deeplink()
    class WebComponentPartial(val deeplinkData: WebPartialDeepLinkData) : Deeplink()
    class CategoryNewsList(val deeplinkData: NewsCategoryDeepLinkData) : Deeplink()
}
