/*
 * Holds one AuthApi instance so it can be passed around as a single dependency.
 */
package auth

import app.auth.api.AuthApi

class AuthApiHolder(val authAPIService: AuthApi)
