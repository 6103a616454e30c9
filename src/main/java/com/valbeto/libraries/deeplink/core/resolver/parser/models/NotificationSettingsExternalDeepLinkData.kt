/*
 * Payload for the notification settings deep link that serializes with no fields.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class NotificationSettingsExternalDeepLinkData(
    @Transient
    val unit: Unit = Unit,
)
