/*
 * The reader's two screen orientations, as the rotate action and its tracking name them.
 */
package app.epaper.imagedownload

enum class ScreenRotateMode {
    PORTRAIT,
    LANDSCAPE,
}
