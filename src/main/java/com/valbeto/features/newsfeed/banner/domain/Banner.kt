/*
 * Domain model of a tappable banner: its image, action link, where the action opens, whether it
 * can be closed, and its tracking name.
 */
package com.valbeto.features.newsfeed.banner.domain

data class Banner(
    val id: String,
    val imageUrl: String,
    val actionUrl: String,
    val actionTarget: ActionTarget,
    val landingCatId: Long?,
    val hideCross: Boolean,
    val dismissOnClick: Boolean = false,
    val trackingEvent: String,
    val actionData: String?,
) {
    companion object {
        /**
         * Placeholder with id -1, an UNKNOWN target and no landing category, for code that needs a
         * Banner value but has no real one.
         */
        val dummyBanner = Banner(
            id = "-1",
            imageUrl = "",
            actionUrl = "",
            actionTarget = ActionTarget.UNKNOWN,
            landingCatId = null,
            hideCross = false,
            dismissOnClick = false,
            trackingEvent = "dummy_banner",
            actionData = null
        )
    }

    enum class ActionTarget {
        UNKNOWN,
        APP_NATIVE,
        APP_WEB,
        PDF,
        EXTERNAL_WEB,
        APP_INTERNAL_WEB_VIEW
    }
}
