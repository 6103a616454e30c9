/*
 * Three permission states used to choose which stored notification prompt applies.
 */
package com.valbeto.features.newsfeed.banner.domain

enum class NotificationPermissionStatus {
    GRANTED,
    RESCINDED,
    NEVER_GIVEN
}
