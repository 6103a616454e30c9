/*
 * Maps a user profile DTO to the core User model field by field: name, picture URL, birth date and
 * gender.
 */
package app.factories

import com.valbeto.features.login.data.sources.remote.UserProfileDTO
import com.valbeto.libraries.core.login.User
import kotlinx.serialization.json.Json

private val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

fun UserProfileDTO.toUser(): User {
    return User(name, picUrl, dob,
		gender)
}
