package app.auth.models

import com.valbeto.libraries.core.network.authentication.models.CountryData

// Define a data class to encapsulate the authentication data
data class AuthData(
    val authToken: String?,
    val refreshToken: String?,
    val userId: String?,
    val country: CountryData?
)
