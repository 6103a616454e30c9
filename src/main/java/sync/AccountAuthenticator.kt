/*
 * Account authenticator whose methods do no real work. Adding an account and confirming
 * credentials return null. Every other callback throws UnsupportedOperationException. No tokens
 * are ever issued and no account properties can be edited.
 */
package sync

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle

/**
 * The context goes straight to the framework base class; this class keeps no state of its own.
 */
class AccountAuthenticator(context: Context) : AbstractAccountAuthenticator(context) {
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle = throw UnsupportedOperationException()
    /**
     * Returns null instead of a result Bundle, so adding an account through this authenticator
     * yields no intent and no account data.
     */
    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ): Bundle? = null
    /**
     * Returns null, so a credential check gets no result Bundle from here.
     */
    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null
    /**
     * Throws for any token request, so callers must not rely on this authenticator for auth
     * tokens.
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = throw UnsupportedOperationException()

    override fun getAuthTokenLabel(authTokenType: String?): String = throw UnsupportedOperationException()
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle = throw UnsupportedOperationException()
    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle = throw UnsupportedOperationException()
}
