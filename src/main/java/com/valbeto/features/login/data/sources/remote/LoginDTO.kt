/*
 * Serializable type with no properties, so an instance carries no data.
 */
package com.valbeto.features.login.data.sources.remote

import kotlinx.serialization.Serializable

@Serializable
class LoginDTO
