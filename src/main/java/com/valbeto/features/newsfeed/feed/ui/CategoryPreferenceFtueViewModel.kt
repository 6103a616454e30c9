/*
 * Exposes two first-time tip states from the repository as LiveData and marks a tip as displayed
 * once it has been shown. Each show callback reads the current value once and writes DISPLAYED
 * if it is 1.
 */
package com.valbeto.features.newsfeed.feed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ftue.FtueState
import com.valbeto.features.newsfeed.feed.repository.CategoryPreferenceFtueRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CategoryPreferenceFtueViewModel(private val ftueRepository: CategoryPreferenceFtueRepository) :
    ViewModel() {

    val tabsFtueLiveData: LiveData<Int> = ftueRepository.categoryPreferenceTabStateFlow.asLiveData()

    fun onCategoryPreferenceTabTipShown(){
        viewModelScope.launch {
            // Only the current value is read, so this coroutine ends after one check.
            // The state is checked once per call.
            if(ftueRepository.categoryPreferenceTabStateFlow.first() == 1) {
                ftueRepository.markCategoryPreferenceTabFtueState(FtueState.DISPLAYED)
            }
        }
    }

    val profileMenuFtueLiveData: LiveData<Int> = ftueRepository.categoryPreferenceProfileFtueStateFlow.asLiveData()

    fun onCategoryPreferenceProfileTipShow() {
        viewModelScope.launch {
            if (ftueRepository.categoryPreferenceProfileFtueStateFlow.first() == 1) {
                ftueRepository.markCategoryPreferenceProfileFtueState(FtueState.DISPLAYED)
            }
        }
    }
}
