/*
 * Pairs a file URL with a file path, both as plain strings.
 */
package app.epaper.domain

data class ImageRequest(val fileUrl: String, val filePath: String)
