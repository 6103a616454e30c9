/*
 * Placeholder model decoded under the "unknown" discriminator, taking no constructor data.
 */
package com.valbeto.libraries.uicomponents.models

import app.uicomponents.Component
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("unknown")
class UnknownUiComponent : Component {
    /**
     * Mutable, so layoutType and maxWidth follow values assigned after construction; the defaults
     * are 0 and null.
     */
    override var uiComponentIntType: Int = 0
    override var uiComponentIntSubType: Int? = null

    override val layoutType: Int
        get() = uiComponentIntType

    override val maxWidth: Int?
        get() = uiComponentIntSubType
}
