/*
 * Serializable card variant tagged "layout_1", holding one required image plus optional title,
 * subtitle, a single CTA label and its action.
 */
package com.valbeto.libraries.velsavex.model.cardtype

import app.counting.ItemCounter
import app.util.CardAction
import com.valbeto.libraries.velsavex.model.ImageData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("layout_1")
data class VelsaVexType1(
    val skip: Boolean = false,
    val img: ImageData,
    val title: String? = null,
    val subtitle: String? = null,
    val cta: String? = null,
    val action: CardAction? = null,
) : ItemCounter {
    /**
     * Fixed at 1 regardless of field values, even when skip is true.
     */
    override fun count(): Int = 1
}
