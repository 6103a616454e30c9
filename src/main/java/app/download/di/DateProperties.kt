/*
 * Mutable picker state holding the year, zero-based month and day, defaulting to 1 January 1990.
 */
package app.download.di

internal data class DateProperties(
    @JvmField var yearValue: Int = 1990,
    @JvmField var monthValue: Int = 0,
    @JvmField var dayValue: Int = 1
)
