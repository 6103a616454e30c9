/*
 * Payload for the phone notification settings deep link that carries nothing.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The only property is transient and defaulted, so the encoded object is empty.
 */
@Serializable
public data class PhoneNotificationSettingsExternalDeepLinkData(
    @Transient
    val unit: Unit = Unit,
)
