/*
 * Maps an autoRefresh trigger to LiveData of refresh events. It builds a PrefetchResponseProcessor
 * flow and wraps it in RefreshEventFlow with the same flag.
 */
package app.prefetch

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.RefreshEventData
import app.logging.Logger

class AutoRefreshLiveMapper(val repository: VideoFeedRepository):Function<Boolean,LiveData<RefreshEventData>> {
    override fun apply(autoRefreshTrigger: Boolean): LiveData<RefreshEventData> {
                    if(Logger.count()>0) {
               Logger.log(2, null, "initiatePrefetchNewsFeed : autoRefresh autoRefreshTrigger $autoRefreshTrigger")
             }

                // A fresh chain is built for every trigger, and asLiveData runs it only while
                // observed.
                return (RefreshEventFlow(PrefetchResponseProcessor(repository,autoRefreshTrigger).asFlow(), autoRefreshTrigger ))
                                    .asLiveData()

    }
}
