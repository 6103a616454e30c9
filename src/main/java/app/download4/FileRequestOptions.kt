/*
 * Describes a download's url, target path and group, with an optional tag. fileKey mixes the URL and
 * path hashes and wraps on Int overflow.
 */
package app.download4

data class FileRequestOptions(
    val fileUrl: String,
    val filePath: String,
    val groupId: Int = 0,
    val tag: String? = null,
) {

    val fileKey: Int = fileUrl.hashCode() * 31 + filePath.hashCode()

    // The same request under the given tag, which the download client groups files by.
    fun withTag(tag: String) = copy(tag = tag)

}
