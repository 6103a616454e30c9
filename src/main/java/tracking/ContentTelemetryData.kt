/*
 * Describes a content item for telemetry; only the id and the type are required.
 */
package tracking

import kotlinx.serialization.Serializable

@Serializable
data class ContentTelemetryData(
    val contentId: String,
    val contentType: String,
    val contentCategory: String?,
    val contentTitle: String?,
    val authorName: String?,
    val subSource: String?,
    val publishedDateTime: String?,
)
