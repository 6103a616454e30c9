/*
 * Lifecycle observer that owns the impression processor the view trackers write into. It logs
 * foreground and background moves and flushes pending impressions when the owner stops.
 */
package com.valbeto.libraries.impressiontracking

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger
import impression.ImpressionProcessor

class ImpressionTracker : DefaultLifecycleObserver {

    /**
     * ViewTracker instances add to this processor's impressions map under "source:section" keys.
     */
    var impressionCache: ImpressionProcessor = ImpressionProcessor()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (Logger.level() > 0) Logger.log(2, null, "APP ImpressionTracker : Foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        if (Logger.level() > 0) Logger.log(2, null, "APP ImpressionTracker : Background")
        // The flush runs before the super call.
        impressionCache.flushPending()
        super.onStop(owner)
    }

    companion object {
        @Volatile
        private var INSTANCE: ImpressionTracker? = null
    }
}
