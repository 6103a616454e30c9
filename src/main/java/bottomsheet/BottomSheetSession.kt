/*
 * A process-wide singleton holds one atomic flag. markShownOnce logs the flag's current value when
 * any log handler exists, then sets the flag.
 */
package bottomsheet

import android.util.Log
import androidx.annotation.MainThread
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/*
 * Session flag to track if the bottom sheet has been shown
 * for the app session.
 */

object BottomSheetSession {

    val shown : AtomicBoolean = AtomicBoolean(false)
    @MainThread
    fun markShownOnce(source: String): Boolean {
        if(Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "BottomSheetProps source:$source isBottomSheetShownForAppSession ${shown.get()}")
        }
        // compareAndSet returns true only for the first caller; later calls get false and leave
        // the flag true.
        val result = shown.compareAndSet(false, true)
        return result
    }
}
