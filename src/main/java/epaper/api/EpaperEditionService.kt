/*
 * Holds the e-paper Retrofit interface so callers reach its endpoints through one object.
 */
package epaper.api

class EpaperEditionService(
    val epaperEditionApi: EpaperEditionApi
)
