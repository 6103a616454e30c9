/*
 * Carries a single nullable branchLink string and has no behavior.
 */
package app.providers

data class ReferralValidationData(val branchLink: String?)
