/*
 * Carries a widget's numeric id and two optional names.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui

import kotlinx.serialization.Serializable

/**
 * Both names default to null, so decoded input may omit them.
 */
@Serializable
data class WidgetMeta(
  val id: Long,
  val nameEn: String? = null,
  val displayName: String? = null,
)
