/*
 * Holds one tab's id, title, selection flag and optional payload.
 */
package app.tabs

data class TabData<T>(
    val id: String,
    val title: String?,
    var isSelected: Boolean,
    var data: T?,
)
