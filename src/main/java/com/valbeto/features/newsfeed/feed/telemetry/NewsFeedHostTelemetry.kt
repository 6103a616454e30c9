/*
 * Sends analytics events when a news feed category is opened, and drops repeat calls for the same
 * category. The public trackCategoryOpenEvent compares the item's id with lastCategoryLogFired and
 * stores it. It then sends a sub-category event when a parent CategoryInfoParcel is passed, or a
 * plain category event when it is not. Both event builders call the private track helper, which
 * forwards everything to TrackingFacade on TrackingApi.DEFAULT.
 */
package com.valbeto.features.newsfeed.feed.telemetry

import android.util.Log
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import timber.log.Timber
import tracking.TrackingChannel
import tracking.track
import tracking.TrackingFacade
import tracking.TrackingOptions

class NewsFeedHostTelemetry {
    /**
     * Id of the category that last fired an event. It starts at -100, so the first call fires for
     * any other id. A later call with the same id is dropped until a different id comes in
     * between.
     */
    var lastCategoryLogFired: Long = -100

    /**
     * Maps named, optional arguments onto TrackingFacade's positional order, which puts increment
     * properties before user and super properties. When no options are given it falls back to the
     * class-level trackingOptions.
     */
    private fun track(
        eventName: String,
        properties: Map<String?, Any?>?,
        userProperties: Map<String, Any?>? = null,
        superProperties: Map<String, Any?>? = null,
        incrementProperties: Map<String, Int>? = null,
        options: TrackingOptions = trackingOptions
    ) {
        TrackingFacade.track(
            TrackingChannel.DEFAULT,
            eventName,
            properties,
            null,
            incrementProperties,
            userProperties,
            superProperties,
            options
        )
    }

    private val trackingOptions = TrackingOptions(
        firebaseEnabled = true,
        comscoreEnabled = true,
        mixpanelEnabled = false,
    )

    fun trackCategoryOpenEvent(index:Int,
                               currentItem: FeedCategory,
                               source: String,
                               section: String?,
                               categoryParcel: CategoryInfoParcel?,
                               subSource: String?) {
        // The id is recorded before any event is sent. Calls A, A, B, A send three events, because
        // only back-to-back repeats are suppressed.
        if (lastCategoryLogFired != currentItem.id) {
            lastCategoryLogFired = currentItem.id
        } else {
            // Builds and logs the message only when at least one logging tree is planted.
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "last log is fired is same with $lastCategoryLogFired")
            }
            return
        }
        // A non-null parcel means currentItem is a child of that parcel's category.
        if (categoryParcel != null) {
            trackSubCategoryOpenEvent(index,currentItem, source, section, categoryParcel, subSource)
        } else {
            trackCategoryOpenEvent(index,currentItem, source, section, subSource)
        }
    }

    /**
     * Reports the parent category's English name and id from the parcel, and puts the opened item
     * under the Sub Category keys. It passes a default TrackingOptions() instead of the
     * class-level options.
     */
    private fun trackSubCategoryOpenEvent(
        index:Int,
        category: FeedCategory,
        source: String,
        section: String?,
        categoryParcel: CategoryInfoParcel,
        subSource: String?
    ) {
        track(
            eventName = "News Sub Category Visited",
            properties = mapOf(
                "Source" to source,
                "Source Section" to (section ?: "na"),
                "Category" to categoryParcel.catEngName,
                "Category ID" to categoryParcel.catId,
                "Index" to index,
                "Sub Category" to category.nameEn,
                "Sub Category ID" to category.id,
                "Sub Source" to subSource
            ),
            options = TrackingOptions()
        )
    }

    /**
     * Private overload that differs from the public method only by lacking the parcel parameter. A
     * null section is sent as "na", while a null subSource is sent as null.
     */
    private fun trackCategoryOpenEvent(
        index: Int,
        category: FeedCategory,
        source: String,
        section: String?,
        subSource: String?
    ) {
        track(
            eventName = "News Category Visited",
            properties = mapOf(
                "Source" to source,
                "Source Section" to (section ?: "na"),
                "Category" to category.nameEn,
                "Category ID" to category.id,
                "Index" to index,
                "Sub Source" to subSource
            ),
            options = TrackingOptions()
        )
    }
}
