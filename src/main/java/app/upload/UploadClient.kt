/*
 * Holds the upload API plus a lenient JSON parser that skips unknown keys.
 */
package app.upload

import kotlinx.serialization.json.Json

class UploadClient(
    val uploadApi: UploadApi
) {
    val json = Json { ignoreUnknownKeys = true; isLenient = true }
}
