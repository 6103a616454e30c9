/*
 * Two slide modes, AUTO and MANUAL, each with a display label.
 */
package app.carousel2

/**
 * Controls how the carousel auto-slides.
 */
enum class SlideMode(val label: String) {
    AUTO("Auto"),
    MANUAL("Manual")
}
