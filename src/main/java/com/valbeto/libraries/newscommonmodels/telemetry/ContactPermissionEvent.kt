/*
 * The three stages a contact permission prompt can report: shown, accepted, denied.
 */
package com.valbeto.libraries.newscommonmodels.telemetry

enum class ContactPermissionEvent {
    SHOWN,
    ACCEPTED,
    DENIED
}
