/*
 * Describes a download's url, target path and group, with an optional tag.
 */
package app.download4

data class FileRequestOptions(
    val fileUrl: String,
    val filePath: String,
    val groupId: Int,
    val tag: String? = null,
)
