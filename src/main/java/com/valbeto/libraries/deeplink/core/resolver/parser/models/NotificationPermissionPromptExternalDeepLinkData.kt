/*
 * Payload for the permission prompt. Missing keys decode as onboarding completed and the Rajya tab
 * left closed.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationPermissionPromptExternalDeepLinkData(
  val onBoardCompleted: Boolean = true,
  val shouldOpenRajyaTab: Boolean = false,
)
