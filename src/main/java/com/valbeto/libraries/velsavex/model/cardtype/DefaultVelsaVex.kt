/*
 * Serializable card variant whose polymorphic type tag is "default"; it holds only fallback layout
 * data.
 */
package com.valbeto.libraries.velsavex.model.cardtype

import app.counting.ItemCounter
import com.valbeto.libraries.velsavex.model.VelsaVexFallBackLayout
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("default")
data class DefaultVelsaVex(
    val fallbackData: VelsaVexFallBackLayout,
) : ItemCounter {
    /**
     * Always reports 0, whatever fallbackData holds.
     */
    override fun count(): Int = 0
}
