/*
 * Per-request tag that tells DefaultHeaderInterceptor whether to add the app and device headers.
 */
package auth3

import androidx.annotation.RestrictTo
import okhttp3.Request

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class DefaultHeaderType {

    ALL,
    NONE,
    ;

    companion object {
        // Requests without a tag get all default headers
        fun fromRequest(request: Request): DefaultHeaderType =
            request.tag(DefaultHeaderType::class.java) ?: ALL
    }
}
