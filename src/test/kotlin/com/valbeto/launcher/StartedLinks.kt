package com.valbeto.launcher

import android.content.Intent
import com.valbeto.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs until the app starts an activity for a link that begins with [prefix] (the app hands its own links on
 * as started activities, which Robolectric only records), passing over the other starts; returns its intent.
 */
fun ActivityController<MainActivity>.awaitLinkStarted(prefix: String): Intent {
    var found: Intent? = null
    runUntil {
        val started = shadowOf(get()).nextStartedActivity ?: shadowOf(get().application).nextStartedActivity
        if (started?.dataString?.startsWith(prefix) == true) found = started
        found != null
    }
    return found!!
}
