/*
 * Holds one category's last visit and last successful fetch times.
 */
package com.valbeto.features.newsfeed.categoires.ui.models

data class FeedCategoryLastVisit(val catId: Long, val lastVisitTime: Long, val lastFetchSuccessTime: Long)
