/*
 * Waits the owning Debounce's delay, then runs the action; cancelling the calling coroutine during
 * the wait skips the action.
 */
package debounce

import kotlinx.coroutines.delay

internal class DebounceLaunch(
    private val debounce: Debounce,
    private val action: () -> Unit,
) {
    suspend fun execute() {
        delay(debounce.delayMillis)
        action()
    }
}
