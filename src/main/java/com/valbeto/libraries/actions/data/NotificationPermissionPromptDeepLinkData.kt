/*
 * Serializable deep-link data for the notification permission prompt: a required source plus two
 * flags that default to onboarding completed and Rajya tab not opened.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.Serializable

@Serializable
data class NotificationPermissionPromptDeepLinkData(
    val source: String,
    val onBoardCompleted: Boolean = true,
    val shouldOpenRajyaTab: Boolean = false,
) : TypedSerializerKey<NotificationPermissionPromptDeepLinkData>() {
    override fun getSerializer() = serializer()
    override fun getTypeName(): String {
        // Each placeholder name matches a constructor property, including both flags.
        return "dbapp://permission/notification/prompt/?onBoardCompleted={onBoardCompleted}&shouldOpenRajyaTab={shouldOpenRajyaTab}&source={source}"
    }
}
