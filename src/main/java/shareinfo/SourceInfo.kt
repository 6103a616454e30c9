/*
 * The tracking data of a shared e-paper page, built from the names the page screen gives its fields.
 */
package shareinfo

import tracking3.TrackingData

fun SourceInfo(
    source: String,
    contentTitle: String?,
    sourceModule: String,
    publishedDate: String?,
    shareType: String,
): TrackingData = TrackingData(
    source = source,
    contentTitle = contentTitle,
    contentType = sourceModule,
    publishedDatetime = publishedDate,
    shareMethod = shareType,
)
