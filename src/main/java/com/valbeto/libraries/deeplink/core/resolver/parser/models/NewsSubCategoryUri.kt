/*
 * Newsfeed subcategory deep link; unlike the home link, its data is required, and its SerialName
 * repeats deepLinkBaseUriType.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://newsfeed/sub/category/")
data class NewsSubCategoryUri(
    val data: NewsSubCategoryExternalDeepLinkData,
) : DeepLinkUri {
    override val deepLinkBaseUriType: String = "bhaskar://newsfeed/sub/category/"
}
