/*
 * Lists four subscription states: new user, trial expired, premium expired and active.
 */
package app.epaper.domain

enum class SubscriptionState {
    NEW_USER,
    TRIAL_EXPIRE,
    PREMIUM_EXPIRE,
    ACTIVE
}
