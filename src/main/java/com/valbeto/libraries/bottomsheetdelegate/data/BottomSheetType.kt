/*
 * Names the session-based and global bottom sheet kinds, each built with a string.
 */
package com.valbeto.libraries.bottomsheetdelegate.data

import kotlinx.serialization.Serializable

@Serializable
internal enum class BottomSheetType(value: String) {
    APP_SESSION_BASED("session"),
    GLOBAL_BASED("global"),
}
