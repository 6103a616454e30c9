/*
 * What the video-feed subscription nudge calls under its own names: the results it hands back (the
 * values the video screens read, as MediaVideoConstants names them), its telemetry (the screen's
 * SubscriptionTracker: the nudge's impression and the choice made on it; the source goes with the
 * tracker's ScreenInfo) and the fragment helpers it reaches through ResultUnwrapper.
 */
package com.valbeto.features.videofeed.subscription.ui

import androidx.fragment.app.Fragment
import app.di.service.SubscriptionTracker
import app.subscription.ui.SubscriptionViewModel
import app.update.ResultUnwrapper
import com.valbeto.features.mediapreview.ui.MediaVideoConstants
import common.FragmentExtensions

object ResultTypes {
    const val RESULT_WATCH_REWARD_AD = MediaVideoConstants.HOME_VIEW
    const val RESULT_SUBSCRIBE = MediaVideoConstants.PAYMENT_VIEW
    const val RESULT_TERMINATE = MediaVideoConstants.CLOSE_VIEW
}

val SubscriptionViewModel.telemetry: SubscriptionTracker get() = subscriptionTelemetry

fun SubscriptionTracker.track(promptTitle: String?, contentType: String?, contentId: String?) =
    trackMeterNudgeShown(promptTitle, contentType, contentId)

fun SubscriptionTracker.trackContinueToWatch(cta: String, source: String?, section: String?) =
    trackMeterNudgeInteracted(null, null, null, cta)

fun SubscriptionTracker.trackSubsClick(cta: String, source: String?, section: String?) =
    trackMeterNudgeInteracted(null, null, null, cta)

fun SubscriptionTracker.trackSubsCancel(cta: String, source: String?, section: String?) =
    trackMeterNudgeInteracted(null, null, null, cta)

fun ResultUnwrapper.Companion.getSectionTracker(fragment: Fragment): String? = FragmentExtensions.getSourceSection(fragment)

fun <T> ResultUnwrapper.Companion.setFragmentResult(fragment: Fragment, result: T, key: String) =
    FragmentExtensions.setNavigationResult(fragment, result, key)
