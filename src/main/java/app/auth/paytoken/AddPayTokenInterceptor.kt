/*
 * Adds a pt header to outgoing requests when the HybSubsFlag remote flag resolves true and the
 * request's AuthRequirement tag is ACCESS_TOKEN or absent. The token comes from the provider's
 * stored value, falling back under a lock to fetchUpdatedToken, and each coroutine call is bridged
 * with runBlocking, so the interceptor thread blocks until it returns. All other requests proceed
 * unchanged.
 */
package app.auth.paytoken

import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry
import auth3.AuthRequirement
import okhttp3.Interceptor
import okhttp3.Response
import kotlinx.coroutines.runBlocking

class AddPayTokenInterceptor(payTokenProvider: PayTokenProviderImpl) : Interceptor {
    val payTokenProvider: PayTokenProvider = payTokenProvider

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().run {
                val selectedTokenProvider = payTokenProvider
                val featureProviders = FeatureRegistry.featureProviders
                if (FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean()) {
                    when (tag(AuthRequirement::class.java) ?: AuthRequirement.ACCESS_TOKEN) {
                        AuthRequirement.ACCESS_TOKEN -> {
                            var newToken = runBlocking { selectedTokenProvider.getStoredToken() }
                            // Only one request at a time may look up or refresh a missing token
                            if (newToken.isNullOrEmpty()) {
                                synchronized(this@AddPayTokenInterceptor) {
                                    if (newToken.isNullOrEmpty()) {
                                        // Re-reading the stored token inside the lock lets a
                                        // thread that waited use a token that became available
                                        // meanwhile rather than fetching again.
                                        newToken = runBlocking { selectedTokenProvider.getStoredToken() }
                                    }
                                    if (newToken.isNullOrEmpty()) {
                                        newToken = runBlocking { selectedTokenProvider.fetchUpdatedToken() }
                                    }
                                }
                            }
                            val builder = newBuilder()
                            // If every lookup yields null, the header is still set, with an empty
                            // string.
                            builder.header("pt", newToken ?: "")
                            builder.build()
                        }
                        AuthRequirement.NONE -> this
                    }
                } else this
            },
        )
    }
}
