/*
 * One carousel entry: an image given by URL or drawable resource, an optional caption, and
 * optional request headers.
 */
package app.carousel2

data class CarouselItem(
    val imageUrl: String? = null,
    val imageDrawable: Int? = null,
    val caption: String? = null,
    val headers: Map<String, String>? = null
) {
    /**
     * Shorthand for URL images, leaving imageDrawable and headers null.
     */
    constructor(
        imageUrl: String?,
        caption: String? = null
    ) : this(imageUrl, null, caption)
}
