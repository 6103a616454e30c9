package app.epaper.domain

/**
 * Request for fetching edition information for epaper
 * @param editionCode Edition code for the requested edition
 * @param date Date of the requested edition
 */
data class EditionRequestInfo(
    val editionCode: Int,
    val date: String,
)
