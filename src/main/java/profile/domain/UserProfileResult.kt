/*
 * Two outcomes of the profile completeness check, each a single object.
 */
package profile.domain

sealed class UserProfileResult {
    object Incomplete : UserProfileResult()

    object Complete : UserProfileResult()
}
