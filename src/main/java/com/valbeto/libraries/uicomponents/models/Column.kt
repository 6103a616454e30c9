/*
 * Serializable column holding an optional polymorphic component, an optional bullet color, and a
 * weight that defaults to 100.
 */
package com.valbeto.libraries.uicomponents.models

import app.uicomponents.Component
import app.uicomponents.ComponentType
import kotlinx.serialization.Serializable

@Serializable
data class Column(
    @Serializable(with = ComponentType::class)
    val data: Component? = null,
    val bulletColor: String? = null,
    val weight: Int = 100,
)
