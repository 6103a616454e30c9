/*
 * Handles a notification action tap without showing any screen. It reads the ActionData extra,
 * passes it to NotificationHelper.handleNotificationAction and then finishes at once.
 */
package com.valbeto.notification

import android.os.Bundle
import android.util.Log
import app.ui.base.BaseActivity
import timber.log.Timber
import app.core.NotificationHelper
import app.notification3.ActionData

class NotificationTrampolineActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionData = intent.getParcelableExtra<ActionData>("actionInfo")
        actionData?.let {
            if (Timber.treeCount > 0) {
                Timber.tag("NOTIFICATION")
                    .log(Log.DEBUG, null as Throwable?, "NotificationTrampolineActivity, Action Clicked:- ${actionData.actionType}")
            }
            NotificationHelper.handleNotificationAction(this, it)
        }

        // Runs whether or not the extra was present, so a missing actionInfo just closes the
        // activity.
        finish()
    }
}
