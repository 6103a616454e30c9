/*
 * Mutable picker state holding the year, zero-based month and day, defaulting to 1 January 1990.
 */
package app.download.di

internal data class DateProperties(
    var yearValue: Int = 1990,
    var monthValue: Int = 0,
    var dayValue: Int = 1
)
