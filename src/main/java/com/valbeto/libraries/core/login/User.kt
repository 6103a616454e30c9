/*
 * The signed-in user's profile as the app keeps it: name, picture URL, date of birth and gender,
 * each null until the user gives it. LoginLocalDataSource stores it as JSON in the login
 * preferences.
 */
package com.valbeto.libraries.core.login

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val name: String? = null,
    val pic: String? = null,
    val dob: String? = null,
    val gender: String? = null,
)
