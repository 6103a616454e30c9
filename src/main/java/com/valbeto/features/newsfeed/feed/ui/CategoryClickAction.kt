/*
 * Turns a tapped feed category into navigation: it builds a deep-link parameter from the position
 * and parsed item, runs the category deep-link use case, and publishes a successful result for the
 * screen to open.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.network.result.Result
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import event.Event

/**
 * Takes the data needed to invoke a category click action.
 */
class CategoryClickAction(private val position:Int,private val newsFeedParsedDataModel:NewsFeedParsedDataModel,private val model: NewsFeedViewModel ) {
    suspend operator fun invoke(){
        // The third argument is a source label, so a category named Sports gives "From Location -
        // Sports".
        val parameter = CategoryDeepLinkUseCase.Parameter(
            position,
            newsFeedParsedDataModel,
            "From Location - ${newsFeedParsedDataModel.categoryName}"
        )

        val aceResponse = model.categoryDeepLinkUseCase(parameter)

        // Any result other than Success is dropped, and the navigation LiveData keeps its previous
        // value.
        if(aceResponse is Result.Success){
            model._navigationOpenableLiveData.value= Event(aceResponse.data)
        }
    }
}
