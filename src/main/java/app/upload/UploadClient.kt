/*
 * Holds the upload API plus a lenient JSON parser that skips unknown keys.
 */
package app.upload

import kotlinx.serialization.json.Json

internal class UploadClient(
    private val uploadApi: UploadApi
) {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
}
