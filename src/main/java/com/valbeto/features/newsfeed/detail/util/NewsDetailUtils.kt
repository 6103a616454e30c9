/*
 * Launches a feedback email about a news story and reports whether any installed app could take
 * it.
 */
package com.valbeto.features.newsfeed.detail.util

import android.content.Context
import com.valbeto.features.newsfeed.R
import app.feedback2.FeedbackHelper

object NewsDetailUtils {
    fun triggerContentFeedbackEmail(
        context: Context,
        feedbackData: String,
    ): Boolean {
        val emailIntent = FeedbackHelper(context).createFeedbackIntent(R.string.feedback_news_story_subject, feedbackData, null)
        // resolveActivity returns null when no app handles the intent. Checking first keeps
        // startActivity from throwing ActivityNotFoundException, and the caller gets false
        // instead.
        if (emailIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(emailIntent)
            return true
        }
        return false
    }
}
