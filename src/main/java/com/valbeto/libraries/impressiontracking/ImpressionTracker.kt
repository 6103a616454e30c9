/*
 * Lifecycle observer that owns the impression processor the view trackers write into. It logs
 * foreground and background moves and flushes pending impressions when the owner stops.
 */
package com.valbeto.libraries.impressiontracking

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber
import impression.ImpressionProcessor

class ImpressionTracker : DefaultLifecycleObserver {

    /**
     * ViewTracker instances add to this processor's impressions map under "source:section" keys.
     */
    var impressionCache: ImpressionProcessor = ImpressionProcessor()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "APP ImpressionTracker : Foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "APP ImpressionTracker : Background")
        // The flush runs before the super call.
        impressionCache.flushPending()
        super.onStop(owner)
    }

    companion object {
        @Volatile
        var INSTANCE: ImpressionTracker? = null
    }
}
