/*
 * Starts the device app-log use case once per process, on a background dispatcher, from any
 * context.
 */
package prilavia

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrilaViaInit {


    companion object {

        @Volatile
        private var initialized = false

        @Synchronized
        fun initialize(context: Context) {
            // Synchronized plus the volatile flag make repeat calls return here; the flag is set
            // as soon as the coroutine is launched, not when it finishes.
            if (initialized) return

            val app = context.applicationContext
            val prilaViaDelegate = PrilaViaDelegate(app)

            CoroutineScope(prilaViaDelegate.defaultDispatcher).launch {
                prilaViaDelegate.prilaViaUsecase(Unit)
            }
            initialized = true
        }
    }

}
