/*
 * Holds whether the user has premium access and whether it renews.
 */
package app.premium

data class PremiumData(
    val premium: Boolean,
    val renewable: Boolean
)
