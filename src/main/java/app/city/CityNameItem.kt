/*
 * Plain holder of a city's English name, display name and id.
 */
package app.city

class CityNameItem(
    val nameEn: String,
    val displayName: String,
    val id: Long,
)
