/*
 * Holds a share's text plus an optional image URL and local file path.
 */
package app.share

data class ShareData(
    val text: String,
    val imageUrl: String?,
    val filePath: String?,
)
