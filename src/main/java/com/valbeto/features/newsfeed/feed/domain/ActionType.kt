/*
 * Closed set of actions (an Android Intent, an Openable or a hyperlink), so a when over ActionType
 * must handle every case.
 */
package com.valbeto.features.newsfeed.feed.domain

import android.content.Intent
import app.deeplink6.HyperlinkOpener
import app.deeplink6.Openable

sealed class ActionType {

    data class ActionIntent(
        val intent: Intent
    ): ActionType()

    data class ActionOpenable(
        val openable: Openable
    ): ActionType()

    data class ActionHyperlink(
        val hyperlink: HyperlinkOpener.Hyperlink
    ): ActionType()

    /**
     * Single shared instance for when there is nothing to run.
     */
    object NoActionData: ActionType()

}
