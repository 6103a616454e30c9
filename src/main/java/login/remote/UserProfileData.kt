/*
 * Holds optional profile fields, each null unless given.
 */
package login.remote

data class UserProfileData(
    val name: String? = null,
    val pic: String? = null,
    val dob: String? = null,
    val gender: String? = null,
) {
    /** The name the profile form reads it by */
    val username: String? get() = name
}
