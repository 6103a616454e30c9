/*
 * Wraps the EpaperApi instance for callers and adds no behaviour of its own.
 */
package epaper.api2

class EpaperRepository(
    val epaperApi: EpaperApi
)
