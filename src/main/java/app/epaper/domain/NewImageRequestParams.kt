/*
 * Holds a file URL and a file path, the same shape as ImageRequest.
 */
package app.epaper.domain

data class NewImageRequestParams(val fileUrl: String, val filePath: String)
