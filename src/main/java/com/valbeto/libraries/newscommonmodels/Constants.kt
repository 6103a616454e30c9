/*
 * Fixed category ids: top news is a Long, other news a String.
 */
package com.valbeto.libraries.newscommonmodels

object Constants {
    object FixedCategoryIds {
        const val TOP_NEWS = -1L
        const val OTHER_NEWS = "100000"
    }
}
