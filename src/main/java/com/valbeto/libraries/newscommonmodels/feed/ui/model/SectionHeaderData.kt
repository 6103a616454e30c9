/*
 * Serializable holder of a required SectionHeaderCategoryData, an isShowLocalCatLink flag that is
 * false unless given, and an optional parentCategoryId.
 */
package com.valbeto.libraries.newscommonmodels.feed.ui.model

import kotlinx.serialization.Serializable

@Serializable
data class SectionHeaderData(
  val isShowLocalCatLink: Boolean = false,
  val parentCategoryId: Long? = null,
  val category: SectionHeaderCategoryData,
)
