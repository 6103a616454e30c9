/*
 * The results the media-preview subscription nudge hands back to the video screen below it, which
 * reads them under these values: continue watching, open the offers, or close.
 */
package com.valbeto.features.mediapreview.ui

object MediaVideoConstants {
    const val HOME_VIEW = "video_subscription_continue_video"
    const val PAYMENT_VIEW = "video_subscription_offer_screen"
    const val CLOSE_VIEW = "video_subscription_close_screen"
}
