/*
 * Serializable deep-link payload that names an image story by its id and source, with a fixed URI
 * template as its type name.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.Serializable

@Serializable
data class ImageStoryByStoryIdDeepLinkData(
  val imageStoryId: Long,
  val source: String,
) : TypedSerializerKey<ImageStoryByStoryIdDeepLinkData>() {

  override fun getSerializer() = serializer()

  /**
   * The braced placeholders match the property names source and imageStoryId.
   */
  override fun getTypeName(): String =
    "dbapp://imagestory/bystoryid/?source={source}&imageStoryId={imageStoryId}"
}
