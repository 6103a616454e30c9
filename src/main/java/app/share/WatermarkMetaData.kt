/*
 * Carries the title and subtitle text that is passed to the watermarking calls.
 */
package app.share

data class WatermarkMetaData(
    val title: String,
    val subTitle: String,
)
