/*
 * Exposes two first-time tip states from the repository as LiveData and marks a tip as displayed
 * once it has been shown. Each show callback launches a collector in viewModelScope. The collector
 * watches the same flow and writes DISPLAYED whenever the value is 1. It keeps running until the
 * ViewModel is cleared, and every further call launches one more collector.
 */
package com.valbeto.features.newsfeed.feed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ftue.FtueState
import com.valbeto.features.newsfeed.feed.repository.CategoryPreferenceFtueRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CategoryPreferenceFtueViewModel(private val ftueRepository: CategoryPreferenceFtueRepository) :
    ViewModel() {

    val tabsFtueLiveData: LiveData<Int> = ftueRepository.categoryPreferenceTabStateFlow.asLiveData()

    fun onCategoryPreferenceTabTipShown(){
        viewModelScope.launch {
            // Collecting never ends by itself, so this coroutine lives as long as viewModelScope.
            // The state is checked on every emission, not only once.
            ftueRepository.categoryPreferenceTabStateFlow.collect{
                if(it == 1) ftueRepository.markCategoryPreferenceTabFtueState(FtueState.DISPLAYED)
            }
        }
    }

    val profileMenuFtueLiveData: LiveData<Int> = ftueRepository.categoryPreferenceProfileFtueStateFlow.asLiveData()

    fun onCategoryPreferenceProfileTipShow() {
        viewModelScope.launch {
            ftueRepository.categoryPreferenceProfileFtueStateFlow.collect {
                if (it == 1) ftueRepository.markCategoryPreferenceProfileFtueState(
                    FtueState.DISPLAYED
                )
            }
        }
    }
}
