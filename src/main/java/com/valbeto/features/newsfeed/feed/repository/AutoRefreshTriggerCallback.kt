/*
 * One-argument callback that writes the requested auto-refresh flag into the shared LiveData, so
 * observers receive each mode.
 */
package com.valbeto.features.newsfeed.feed.repository

import androidx.lifecycle.MutableLiveData

private class AutoRefreshTriggerCallback(
    private val autoRefreshTrigger: MutableLiveData<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(shouldAutoRefreshScreen: Boolean) {
        autoRefreshTrigger.value = shouldAutoRefreshScreen
    }

}
