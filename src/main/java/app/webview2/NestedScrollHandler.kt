/*
 * A pager that hosts a page able to scroll sideways (the home feed's web page): the page turns the
 * pager's swiping off while a touch is on it, and on again when the touch ends.
 */
package app.webview2

interface NestedScrollHandler {
    fun updateUserInputEnabledState(isEnabled: Boolean)
}
