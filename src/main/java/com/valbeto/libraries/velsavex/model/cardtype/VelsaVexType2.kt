/*
 * Serializable card variant tagged "layout_2", like "layout_1" but with two optional CTA labels
 * and two optional actions, numbered to match.
 */
package com.valbeto.libraries.velsavex.model.cardtype

import app.counting.ItemCounter
import app.util.CardAction
import com.valbeto.libraries.velsavex.model.ImageData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("layout_2")
data class VelsaVexType2(
    val skip: Boolean = false,
    val img: ImageData,
    val title: String? = null,
    val subtitle: String? = null,
    val cta1: String? = null,
    val cta2: String? = null,
    val action1: CardAction? = null,
    val action2: CardAction? = null,
) : ItemCounter {
    /**
     * Constant 2, unaffected by null CTA or action fields or by skip.
     */
    override fun count(): Int = 2
}
