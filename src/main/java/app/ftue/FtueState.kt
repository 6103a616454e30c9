/*
 * The state of a first-use tip, stored as its value in the FTUE preferences and read back by
 * indexing values() with it, so each stored state's value is its position: 0 (never set) is
 * NOT_DISPLAYED, 1 asks for the tip to show, 2 records that it was shown, 3 that it is no longer
 * wanted. FirstRound and SecondRound are the requests that set a tip to show (value 1).
 */
package app.ftue

enum class FtueState(val value: Int) {
    NOT_DISPLAYED(0),
    DISPLAY_FTUE(1),
    DISPLAYED(2),
    Completed(3),
    FirstRound(1),
    SecondRound(1),
}
