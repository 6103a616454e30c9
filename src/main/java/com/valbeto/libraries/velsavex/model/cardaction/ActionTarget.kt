/*
 * Where a card action's link opens; each constant is encoded as its lowercase SerialName string,
 * not its Kotlin name.
 */
package com.valbeto.libraries.velsavex.model.cardaction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Action target types.
 */
@Serializable
enum class ActionTarget {
    /**
     * Strings not listed here fail to decode rather than falling back to this value.
     */
    @SerialName("unknown")
    UNKNOWN,

    @SerialName("app_native")
    APP_NATIVE,

    @SerialName("app_web")
    APP_WEB,

    @SerialName("pdf")
    PDF,

    @SerialName("external_web")
    EXTERNAL_WEB,

    @SerialName("app_internal_web_view")
    APP_INTERNAL_WEB_VIEW,
}
