/*
 * Stores each network state in the view model and, for an error state, records a loading-error
 * event labelled with the category.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.network.result.NetworkState
import kotlinx.coroutines.flow.FlowCollector

class NetworkStateCollector(private val model: NewsFeedViewModel) :FlowCollector<NetworkState>{
    override suspend fun emit(value: NetworkState) {
        model._networkState.value = value
        if(value is NetworkState.NetworkStateError){
            // The message becomes "_" when there is no throwable or it has no message; the label
            // is the category id, a space, then the English name.
            model.trackLoadingErrorEvent(value.throwable?.message ?: "_",
                "${model.categoryInfoParcel.catId} ${model.categoryInfoParcel.catEngName}")
        }
    }
}
