/*
 * Holds the threshold and forced-refresh flag passed to UserConfigRepository.
 */
package app.userconfig.domain

data class GetUserConfigParams(val threshold: Int, val hardRefreshRequestViaVM: Boolean)
