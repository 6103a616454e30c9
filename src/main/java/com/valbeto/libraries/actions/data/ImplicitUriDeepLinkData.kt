/*
 * Serializable deep-link payload whose type name is a full URI passed in at construction, not a
 * fixed template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImplicitUriDeepLinkData(
  @Transient
  val completeUris: String = "",
  val source: String
) : TypedSerializerKey<ImplicitUriDeepLinkData>(){
  override fun getTypeName(): String = completeUris

  override fun getSerializer(): KSerializer<*> {
    return serializer()
  }

}
