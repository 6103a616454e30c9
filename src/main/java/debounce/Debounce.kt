/*
 * Holds a coroutine scope, a fixed 600 ms delay and a job slot shared by debounced launches.
 */
package debounce

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class Debounce(
    scope: LifecycleCoroutineScope,
) {
    val scope: CoroutineScope = scope
    val delayMillis = 600L
    var job: Job? = null
}
