/*
 * No-argument callback that signals a refresh by setting the shared trigger LiveData to null.
 */
package com.valbeto.features.newsfeed.feed.repository

import androidx.lifecycle.MutableLiveData

private class RefreshTriggerCallback(
    private val refreshTrigger: MutableLiveData<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        refreshTrigger.value = null
    }
}
