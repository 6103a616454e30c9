/*
 * Empty login payload: a data class needs a constructor parameter, so a transient Unit fills it
 * and is never serialized.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LoginDeepLinkData(
    @Transient val unit: Unit = Unit
)
