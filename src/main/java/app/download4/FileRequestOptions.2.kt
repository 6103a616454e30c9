/*
 * Describes one download request. fileKey mixes the URL and path hashes and wraps on Int overflow.
 */
package app.download4

data class FileRequestOptions(

    val fileUrl: String,
    val filePath: String,
    val groupId: Int = 0,
    val tag: String? = null,

    ) {

    val fileKey: Int = fileUrl.hashCode() * 31 + filePath.hashCode()

}
