/*
 * Wraps a ReferralValidationApi instance so it can be passed around as one object.
 */
package app.referral

class ReferralApiHolder(val referralApi: ReferralValidationApi)
