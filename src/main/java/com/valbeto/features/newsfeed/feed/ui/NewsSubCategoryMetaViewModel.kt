/*
 * Loads sub-category metadata for the category held in the parcel as soon as the view model is
 * created. Each successful result from the use case's flow is published to observers through
 * LiveData, so no separate load call is needed.
 */
package com.valbeto.features.newsfeed.feed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valbeto.features.newsfeed.feed.domain.GetSubCategoryMetaUseCase
import com.valbeto.features.newsfeed.feed.ui.models.SubCategoryMeta
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import app.update.successDataOrNull
import kotlinx.coroutines.launch

class NewsSubCategoryMetaViewModel(
    private val categoryInfoParcel: CategoryInfoParcel,
    private val getSubCategoryMetaUseCase: GetSubCategoryMetaUseCase,
) : ViewModel() {
    private val _subCategoryMetaLiveData = MutableLiveData<SubCategoryMeta>()
    val subCategoryMetaLiveData: LiveData<SubCategoryMeta> = _subCategoryMetaLiveData

    init {
        viewModelScope.launch {
            val subCatId=categoryInfoParcel.catId
            // Collects every emission from the use case. Results whose data is null are dropped,
            // so observers keep the last value they received.
            getSubCategoryMetaUseCase(subCatId).collect { result ->
                result.successDataOrNull()?.let {
                    // postValue hands the value to the main thread. If several values arrive
                    // before that happens, only the latest one is delivered.
                    _subCategoryMetaLiveData.postValue(it)
                }
            }
        }
    }
}
