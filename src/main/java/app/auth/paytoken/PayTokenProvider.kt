/*
 * Callers in this package read the stored token first and fall back to fetchUpdatedToken.
 */
package app.auth.paytoken

interface PayTokenProvider {
    /**
     * Fetch cached pay token
     * @return pay token or null if not available
     */
    suspend fun getStoredToken(): String?

    /**
     * Fetch updated pay token
     * @return pay token or null
     */
    suspend fun fetchUpdatedToken(): String?
}
