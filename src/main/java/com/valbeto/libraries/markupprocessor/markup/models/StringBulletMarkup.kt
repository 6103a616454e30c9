/*
 * Bullet markup decoded under the tag number_bullet, carrying its bullet text and maxTextLength;
 * gapWidth defaults to 20 when the input omits it.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import app.markup.MarkupItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("number_bullet")
data class StringBulletMarkup(
    override val start: Int,
    override val end: Int,
    val text: String,
    val maxTextLength: Int,
    val gapWidth: Int = 20
    ) : MarkupItem
