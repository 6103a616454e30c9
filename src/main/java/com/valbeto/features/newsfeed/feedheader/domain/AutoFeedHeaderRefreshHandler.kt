/*
 * Refreshes the feed header for a category. The home category gets a repeating loop that takes its
 * wait from each repository result, and other categories get one throttled refresh. execute routes
 * on Param, and a false flag cancels the loop. The job, the delay and the stop flag persist across
 * calls, so each start cancels the previous loop, and a -1 result ends looping for good.
 */
package com.valbeto.features.newsfeed.feedheader.domain

import android.util.Log
import com.valbeto.features.newsfeed.feedheader.data.FeedHeaderRepository
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import app.net.ThrottleGate
import app.network.result.Result
import retrofit2.HttpException
import app.domain.usecase.SuspendUseCase
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class AutoFeedHeaderRefreshHandler(
    private val feedHeaderRepository: FeedHeaderRepository,
    private val rateLimiter: ThrottleGate,
    val dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Param, Unit>(dispatcher) {

    private var refreshJob: Job? = null
    private var refreshDelay = TimeUnit.MINUTES.toMillis(2L)

    /**
     * Once this is false it is never set back, so every later loop returns before it touches the
     * repository.
     */
    private val shouldRefreshAgain = AtomicBoolean(true)

    private fun refresh(catId: Long) {
        refreshJob?.cancel()

        refreshJob = CoroutineScope(dispatcher).launch {

            if (shouldRefreshAgain.get().not()) return@launch

            var refreshResult = feedHeaderRepository.refresh(catId)

            while (true) {

                if (refreshResult is Result.Error) {
                    val exception = refreshResult.exception
                    // Only network failures keep refreshing, after a shorter delay.
                    if (exception !is HttpException && exception !is UnknownHostException) {
                        // Cancelling its own job makes the following delay throw, which ends the
                        // loop for any other error.
                        refreshJob?.cancel()
                    } else {
                        // For example, an UnknownHostException sets 60000 ms, so the next attempt
                        // comes a minute later.
                        refreshDelay = TimeUnit.MINUTES.toMillis(1L)
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "TimeUnit.MINUTES.toMillis" + " $refreshDelay")
                        }
                    }
                } else if (refreshResult is Result.Success<*>) {
                    // A successful refresh yields the next wait in milliseconds, so 300000 means
                    // five minutes before the next call.
                    refreshDelay = (refreshResult as Result.Success<Long>).data

                    // A delay of -1 stops auto refresh for good.
                    if (refreshDelay == -1L) {
                        shouldRefreshAgain.set(false)
                        refreshJob?.cancel()
                    }
                }

                delay(refreshDelay)

                // Checked after each wait, so a -1 result or a flag cleared in the meantime stops
                // the loop.
                if (shouldRefreshAgain.get().not()) return@launch

                refreshResult = feedHeaderRepository.refresh(catId)
            }
        }
    }

    private fun refreshWithLimit(parcel: CategoryInfoParcel) {
        val tag = "banner-widgets"
        // Non-home categories get one refresh, and only when tryAcquire returns true for a
        // ten-minute span and the banner-widgets tag.
        val handled = rateLimiter.tryAcquire(
            TimeUnit.MINUTES.toMillis(10L),
            tag,
        )
        if (handled) {
            CoroutineScope(dispatcher).launch {
                feedHeaderRepository.refresh(parcel.catId)
            }
        }
    }

    private fun startRefresh(parcel: CategoryInfoParcel) {
        refresh(parcel.catId)
    }

    private fun stopRefresh() {
        refreshJob?.cancel()
    }

    override suspend fun execute(param: Param) {
        if (param.refresh) {
            if (param.categoryInfoParcel.isHome) {
                startRefresh(param.categoryInfoParcel)
            } else {
                refreshWithLimit(param.categoryInfoParcel)
            }
        } else {
            stopRefresh()
        }
    }
}
