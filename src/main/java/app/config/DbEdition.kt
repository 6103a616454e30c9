/*
 * Bundles a status code, display message, edition list and subscription-expired flag.
 */
package app.config

import com.valbeto.epaper.epaperedition.data.model.EditionInfo

data class DbEdition(
    val statCode: Int,
    val displayMsg: String,
    val list: List<EditionInfo>,
    val subscriptionExpired: Boolean
)
