/*
 * Measures how long RecyclerView rows stay on screen and passes those impressions to the
 * ImpressionTracker's processor. onResume runs a first pass over the visible rows, which is
 * retried on global layout until rows exist, and starts a timer. A scroll listener stamps the end
 * time when a drag begins. When the list settles more than 100 px away, the listener flushes the
 * collected rows and collects the new ones. Subclasses turn row views into items and build the
 * final item with its duration. onPause stops tracking and flushes what was collected.
 */
package com.valbeto.libraries.impressiontracking

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import tracking2.ImpressionConfig
import tracking2.ImpressionItem
import kotlin.math.abs

/**
 * source and section together form the "source:section" key that groups impressions in the
 * processor.
 */
abstract class ViewTracker(
    private val recyclerView: RecyclerView,
    private val impressionTracker: ImpressionTracker,
    val source: String,
    val section: String
) : DefaultLifecycleObserver {

    /**
     * startTime is set when a collection pass begins, and endTime when a drag starts or tracking
     * stops; endTime - startTime is the dwell time.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * This is the scroll offset at the last flush; idle events within 100 px of it are ignored.
     */
    private var recyclerLastViewOffVerticalOffSet = 0
    /**
     * Set once a first pass finds a row index above -1, so the global layout listener stops
     * retrying.
     */
    private var firstTrackFlagDone: Boolean = false
    private var impressionLoggingThresholdValues = ImpressionConfig()
    /**
     * Holds the rows collected since the last flush; it is cleared after every flush.
     */
    private val viewsViewed: ArrayList<ImpressionItem> = ArrayList()
    private var isViewTrackerStarted = false
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var onScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Returns how many rows were added. A row is skipped if it has no laid-out view, if
     * getViewData returns null, or if its visible share is below the threshold.
     */
    private fun analyzeAndAddViewData(
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int
    ): Int {
        var visibleViewsSize = 0
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "View being considered $i ")
            val view = recyclerView.layoutManager?.findViewByPosition(i)

            view?.let {
                it.let {
                    val impressionItem = getViewData(it, i)
                    impressionItem?.let { impression ->
                        val listItemVisiblePercentage = getVisibleHeightPercentage(it)
                        //add when percentage reaches the threshold value
                        if (listItemVisiblePercentage >= impressionLoggingThresholdValues.sampleRate) {
                            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "IMPRESSION_QA_LOGS Pre processing $impression")
                            viewsViewed.add(impression)
                            visibleViewsSize++
                        }
                    }
                }
            }
        }
        return visibleViewsSize
    }

    /**
     * getLocalVisibleRect fills the rect with the on-screen part in the view's own coordinates.
     * Example: 300 px visible of a 600 px height gives 50.0.
     */
    private fun getVisibleHeightPercentage(view: View): Double {
        val itemRect = Rect()
        view.getLocalVisibleRect(itemRect)
        val visibleHeight = itemRect.height().toDouble()
        val height = view.measuredHeight
        val viewVisibleHeightPercentage: Double = visibleHeight / height * 100
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "Percentage visible $viewVisibleHeightPercentage")
        return viewVisibleHeightPercentage
    }

    private fun initViewForTrackingData(): Int {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "Scrolling stop: Timer started")
        startTime = System.currentTimeMillis()

        // get the first visible view in the recyclerView
        val firstVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, " lastVisibleItemPosition $lastVisibleItemPosition")

        //add all visible items whose visible share reaches the threshold.
        var lastVisibleItemIndex =
            analyzeAndAddViewData(firstVisibleItemPosition, lastVisibleItemPosition)

        // An empty list gives -1 for both positions, so the count of 0 becomes -1. A single row at
        // 0 gives 0 if it qualified and -1 if not. Otherwise the last visible position is
        // returned; for example, rows 3..7 give 7.
        if (lastVisibleItemPosition <= 0) {
            lastVisibleItemIndex -= 1
        } else {
            lastVisibleItemIndex = lastVisibleItemPosition
        }
        return lastVisibleItemIndex
    }

    private fun onScrollingStart() {
        endTime = System.currentTimeMillis()
    }

    private fun onScrollingStopped() {
        val verticalOffset: Int = recyclerView.computeVerticalScrollOffset()

        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "onScrollStateChanged SCROLL_STATE_IDLE computeVerticalScrollOffset :$verticalOffset")
        // Example: from a stored 0, an offset of 80 does nothing, while 250 flushes and stores
        // 250.
        if (abs(verticalOffset - recyclerLastViewOffVerticalOffSet) > 100) {
            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "onScrollStateChanged list data")
            recyclerLastViewOffVerticalOffSet = verticalOffset
            // hand the views seen so far to the impression tracker
            processViewsForTrackingData()
            // get the first visible view in the recyclerView
            initViewForTrackingData()
        }
    }

    private fun processViewsForTrackingData() {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "IMPRESSION_QA_LOGS Scrolling start: $source Waited ${endTime - startTime} ms. Logged  previews ")
        }
        for (i in viewsViewed.indices) { // ranges from 0 to length - 1
            // The test does not depend on i, so either every collected row is recorded or none is.
            // Example: with an intervalMillis of 1000, a start of 10,000 and an end of 11,500
            // gives 1,500, so all rows count; an end of 10,800 records none.
            if (endTime - startTime > impressionLoggingThresholdValues.intervalMillis) {
                val impressionTrackingItem = getImpressionTrackingItem(
                    viewsViewed[i],
                    endTime - startTime
                )
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "IMPRESSION_QA_LOGS post processing $impressionTrackingItem")
                }

                impressionTrackingItem?.let {
                    val impressionCache = impressionTracker.impressionCache
                    // The first item for a key creates its list through put; later items are
                    // appended.
                    val key = "$source:$section"
                    impressionCache.pending[key]?.let { list ->
                        list.add(it)
                        // flush once too many impressions are pending
                        if (list.size > 655) {
                            impressionCache.flushPending()
                        }
                    } ?: impressionCache.pending.put(key, mutableListOf(it))
                }
            }
        }
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "IMPRESSION_QA_LOGS ======= post processing all items processed & List Cleared =====")
        // The list is cleared even when no row passed the dwell test.
        viewsViewed.clear()
    }

    /**
     * The position passed in is the row's actual adapter index. A null result skips the row.
     * getImpressionTrackingItem gets the collected item and the dwell in ms, and a null result
     * there also skips it.
     */
    abstract fun getViewData(view: View, firstVisibleItemPosition: Int): ImpressionItem?

    abstract fun getImpressionTrackingItem(item: Any, duration: Long): ImpressionItem?

    private fun startTracking() {
        // The first pass runs at once. If it finds no rows yet, the layout listener repeats it on
        // each layout until firstTrackFlagDone.
        triggerInitialTracking()
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "startTracking addGlobalLayoutListener ${source} $firstTrackFlagDone")

        // The null check stops a second layout listener being registered; onPause clears it so the
        // next start creates a new one.
        if (onGlobalLayoutListener == null) {
            onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "onGlobalLayout change ${source} $firstTrackFlagDone")
                if (!firstTrackFlagDone) {
                    triggerInitialTracking()
                }
            }
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }

        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This local startTime shadows the field and only times this handler for the
                // performance log.
                val startTime = System.currentTimeMillis()
                when (newState) {
                    // A drag ends the dwell of the rows collected so far; states other than
                    // dragging and idle are ignored.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        onScrollingStart()
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        onScrollingStopped()
                    }
                }
                if (Timber.treeCount > 0) Timber.log(
                    2, null as Throwable?,
                    "Performance Log :: ${
                        (System.currentTimeMillis() - startTime)
                    }"
                )
            }
        }
        onScrollListener?.let { recyclerView.addOnScrollListener(it) }
    }

    private fun stopTracking() {
        // The end time is stamped before the flush, so the dwell counts up to the pause.
        endTime = System.currentTimeMillis()
        processViewsForTrackingData()
    }

    private fun triggerInitialTracking(): Int {
        // get the first visible view in the recyclerView
        val lastVisibleItemIndex: Int = initViewForTrackingData()
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "resumeTracking lastVisibleItemIndex $lastVisibleItemIndex")
        // A row index above -1 means rows exist, so the layout retry is no longer needed.
        if (lastVisibleItemIndex > -1) {
            firstTrackFlagDone = true
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
        }
        return lastVisibleItemIndex
    }

    @MainThread
    fun onPause() {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "OnLifecycleEvent: $source  on pause isViewTrackerStarted $isViewTrackerStarted")

        // The flag makes repeated pauses flush only once.
        if (isViewTrackerStarted) {
            isViewTrackerStarted = false
            stopTracking()
        }
        // The layout listener is removed and nulled on every pause, even if tracking never
        // started.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
            onGlobalLayoutListener
        )
        onGlobalLayoutListener = null
        onScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        onScrollListener = null
    }

    @MainThread
    fun onResume() {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "OnLifecycleEvent : $source on resume isViewTrackerStarted $isViewTrackerStarted")
        // This guard keeps a second resume from starting tracking again.
        if (!isViewTrackerStarted) {
            isViewTrackerStarted = true
            startTracking()
        }
    }

    @MainThread
    fun reSetViewTrackerData() {
        // Pausing first clears isViewTrackerStarted; without it, onResume would do nothing.
        // Together the two calls flush the current rows and begin a fresh pass.
        onPause()
        onResume()
    }
}
