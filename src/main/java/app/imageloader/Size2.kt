/*
 * Width and height pair; both are zero when not given.
 */
package app.imageloader

data class Size(
    val width: Int = 0,
    val height: Int = 0,
)
