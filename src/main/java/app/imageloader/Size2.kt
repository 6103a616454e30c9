/*
 * Width and height pair; both are zero when not given.
 */
package app.imageloader

data class Size(
    val width: Int = 0,
    val height: Int = 0,
)

/** The name the loaders and many callers give the same size. */
typealias Size2 = Size

/** The name the screens that load a single image give the same size. */
typealias ImageSize = Size
