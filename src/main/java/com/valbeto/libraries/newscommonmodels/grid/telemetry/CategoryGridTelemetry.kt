/*
 * Reports series page opens and series card clicks through the base track method, sending no user
 * attributes, event context or context map.
 */
package com.valbeto.libraries.newscommonmodels.grid.telemetry

class CategoryGridTelemetry : BaseGridTelemetry() {
    fun trackSeriesPageOpen(source: String, category: String) {
        track(
            eventName = "Series Page Opened",
            propertyMap = mutableMapOf(
                "Source" to source,
                "Category" to category,
            )
        )
    }

    fun trackSeriesCardClick(
        source: String,
        index: Int,
        title: String,
        categoryId: String?,
        slug: String?
    ) {
        // Index is sent one-based, so the first card (index 0) reports 1. The title goes under the
        // "Category" key and the slug under "Content Title".
        track(
            eventName = "Series Card Clicked",
            propertyMap = mutableMapOf(
                "Source" to source,
                "Index" to index + 1,
                "Category" to title,
                "Category ID" to categoryId,
                "Content Title" to slug
            )
        )
    }
}
