/*
 * Per-request tag that tells AuthTokenInterceptor whether to attach the "at" access token header.
 */
package auth3

import androidx.annotation.RestrictTo
import okhttp3.Request

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class AuthRequirement {
    ACCESS_TOKEN,
    NONE,
    ;

    companion object {
        // Requests without a tag need an access token
        fun fromRequest(request: Request): AuthRequirement =
            request.tag(AuthRequirement::class.java) ?: ACCESS_TOKEN
    }
}
