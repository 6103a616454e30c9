package app.epaper.domain

/**
 * Request for fetching current time information for epaper
 * @param editionCode Edition code for the requested current time
 * @param actionType Type of action to perform
 * @param date Date of the request
 * @param page Page of the request
 */
data class CurrentTimeRequestInfo(
    val actionType: String,
    val editionCode: Int,
    val date: String,
    val page: String,
)
