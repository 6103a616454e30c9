/*
 * Maps an autoRefresh trigger to LiveData of refresh events. It builds a PrefetchResponseProcessor
 * flow and wraps it in RefreshEventFlow with the same flag.
 */
package app.prefetch

import android.util.Log
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.RefreshEventData
import timber.log.Timber

class AutoRefreshLiveMapper(val repository: VideoFeedRepository):Function<Boolean,LiveData<RefreshEventData>> {
    override fun apply(autoRefreshTrigger: Boolean): LiveData<RefreshEventData> {
                    if(Timber.treeCount>0) {
               Timber.log(Log.VERBOSE, null as Throwable?, "initiatePrefetchNewsFeed : autoRefresh autoRefreshTrigger $autoRefreshTrigger")
             }

                // A fresh chain is built for every trigger, and asLiveData runs it only while
                // observed.
                return (RefreshEventFlow(PrefetchResponseProcessor(repository,autoRefreshTrigger).asFlow(), autoRefreshTrigger ))
                                    .asLiveData()

    }
}
