/*
 * Serializable category description for a section header; img, color and meta default to null when
 * missing from the input, while id, nameEn and displayName are required.
 */
package com.valbeto.libraries.newscommonmodels.feed.ui.model

import com.valbeto.libraries.newscommonmodels.data.Meta
import kotlinx.serialization.Serializable

@Serializable
data class SectionHeaderCategoryData(
  val id: Long,
  val nameEn: String,
  val displayName: String,
  val img: String? = null,
  val color: String? = null,
  val meta: Meta? = null,
)
