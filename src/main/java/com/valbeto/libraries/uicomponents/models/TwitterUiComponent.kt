/*
 * Twitter model decoded under the "twitter" discriminator, carrying only text and exposing its
 * layout values through the FallbackComponent properties.
 */
package com.valbeto.libraries.uicomponents.models

import app.uicomponents.FallbackComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("twitter")
data class TwitterUiComponent(
    val text: String,
) : FallbackComponent {
    // Default layout type id of twitter components.
    override val uiComponentIntType: Int = 9
    /**
     * Null by default.
     */
    override val uiComponentIntSubType: Int? = null

    override val layoutType: Int
        get() = uiComponentIntType
    /**
     * Returns uiComponentIntSubType.
     */
    override val maxWidth: Int?
        get() = uiComponentIntSubType
}
