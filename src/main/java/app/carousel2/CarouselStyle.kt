/*
 * Two carousel layout styles, BLOCK and SHOWCASE, with no extra data.
 */
package app.carousel2

enum class CarouselStyle {
    BLOCK,
    SHOWCASE
}
