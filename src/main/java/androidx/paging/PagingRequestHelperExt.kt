/*
 * Adapts PagingRequestHelper's listener and request interfaces to Kotlin lambdas and maps its
 * status reports onto a LiveData of NetworkState. createStatusLiveData registers a listener
 * through the lambda addListener and posts a loading, error or idle state on each change.
 * runIfNotRunning wraps a lambda as a Request and returns the helper's own result.
 */
package androidx.paging

import androidx.annotation.AnyThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.NetworkState

fun PagingRequestHelper.addListener(listener: (PagingRequestHelper.StatusReport) -> Unit) {
    addListener(object : PagingRequestHelper.Listener {
        override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
            listener(report)
        }
    })
}

fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()

    addListener {
        // Running is checked before error, so a report with both a running and a failed type shows
        // loading.
        when {
            it.hasRunning() -> {
                liveData.postValue(NetworkState.ShimmerLoadingState(false))
            }

            it.hasError() -> {
                liveData.postValue(NetworkState.NetworkStateError(getErrorMessage(it)))
            }

            else -> {
                liveData.postValue(NetworkState.IdleNetworkState)
            }
        }
    }
    return liveData
}

/**
 * Returns the error of the first request type that failed.
 */
private fun getErrorMessage(report: PagingRequestHelper.StatusReport): Throwable {
    // Types are scanned in enum order, and first() throws if no type reports an error.
    return PagingRequestHelper.RequestType.values().mapNotNull {
        report.getErrorFor(it)
    }.first()
}

@AnyThread
fun PagingRequestHelper.runIfNotRunning(
    type: PagingRequestHelper.RequestType,
    request: (PagingRequestHelper.Request.Callback) -> Unit
): Boolean {
    return this.runIfNotRunning(type, object : PagingRequestHelper.Request {
        override fun run(callback: PagingRequestHelper.Request.Callback) {
            request(callback)
        }
    })
}
