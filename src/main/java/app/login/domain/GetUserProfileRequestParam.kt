/*
 * Carries two flags, shouldFetch and shouldFetchSubsData, as one value for a profile request.
 */
package app.login.domain

data class GetUserProfileRequestParam(
    val shouldFetch: Boolean,
    val shouldFetchSubsData: Boolean
)
