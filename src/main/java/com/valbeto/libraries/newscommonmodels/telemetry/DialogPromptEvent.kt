/*
 * The three stages a dialog prompt can report: shown, clicked, dismissed.
 */
package com.valbeto.libraries.newscommonmodels.telemetry

enum class DialogPromptEvent {
    SHOWN,
    CLICKED,
    DISMISSED
}
