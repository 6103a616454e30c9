/*
 * Carries no serialized data, because its only property is Transient and always Unit.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NotificationCenterExternalDeepLinkData(
  @Transient
  val unit: Unit = Unit,
)
