/*
 * Serializable pair of an optional title and slug, each defaulting to null.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.Serializable

@Serializable
data class Header(
  val title: String? = null,
  val slug: String? = null,
)
