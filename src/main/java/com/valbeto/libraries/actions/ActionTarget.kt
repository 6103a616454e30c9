/*
 * Names the kinds of destination an action can target, each written in serialized form as the
 * lowercase string in its @SerialName.
 */
package com.valbeto.libraries.actions

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class ActionTarget {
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
