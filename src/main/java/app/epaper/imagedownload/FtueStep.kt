/*
 * Lists the first-run steps, either the screen-rotate step or none.
 */
package app.epaper.imagedownload

enum class FtueStep {
    FTUE_SCREEN_ROTATE,
    FTUE_NONE
}
