/*
 * Carries two flags, shouldFetch and shouldFetchSubsData, as one value for a profile request.
 */
package app.login.domain

data class UserProfileRequestParam(
    val shouldFetch: Boolean,
    val shouldFetchSubsData: Boolean
)
