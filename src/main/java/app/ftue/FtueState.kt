/*
 * The state of a first-use hint (a balloon pointing at a tab or the profile). The preferences store
 * it as its value, which is also its position, so a stored int reads back through values(); 0,
 * the state of a hint never handled, is the first. The category-preference use cases call the
 * two steps of their hint FirstRound (show it) and SecondRound (it has been shown).
 */
package app.ftue

enum class FtueState(val value: Int) {
    NOT_DISPLAYED(0),
    DISPLAY_FTUE(1),
    DISPLAYED(2),
    Completed(3);

    companion object {
        @JvmField
        val FirstRound = DISPLAY_FTUE

        @JvmField
        val SecondRound = DISPLAYED
    }
}
