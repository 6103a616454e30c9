/*
 * Holds no serialized fields, because its sole property is Transient and fixed at Unit.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NotificationPermissionExternalDeepLinkData(
  @Transient
  val unit: Unit = Unit,
)
