/*
 * Three constants naming an FTUE step, with FTUE_NONE meaning none.
 */
package epaper.viewmodel

enum class FtueStep {
    FTUE_CITY,
    FTUE_DATE,
    FTUE_NONE

}
