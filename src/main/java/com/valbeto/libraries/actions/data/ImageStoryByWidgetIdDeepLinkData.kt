/*
 * Serializable deep-link payload that names an image story by widget id, selected story id and
 * source, with a fixed URI template as its type name.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.Serializable

@Serializable
data class ImageStoryByWidgetIdDeepLinkData(
  val widgetId: Long,
  val selectedStoryId: Long,
  val source: String,
) : TypedSerializerKey<ImageStoryByWidgetIdDeepLinkData>() {

  override fun getSerializer() = serializer()

  /**
   * Each braced placeholder matches a property name, so the template must change if a property is
   * renamed.
   */
  override fun getTypeName(): String =
    "dbapp://imagestory/bywidgetid/?source={source}&widgetId={widgetId}&selectedStoryId={selectedStoryId}"
}
