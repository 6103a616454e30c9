/*
 * Wraps an HTTP failure, taking its message from the decoded error or the raw error body.
 */
package app.deeplink.error

import com.valbeto.libraries.core.network.ErrorDTO
import retrofit2.HttpException

class DeepLinkException(val error: ErrorDTO?, val body: HttpException) : Exception(body) {
    override val message: String?
        get() = error?.message ?: body.message()
}
