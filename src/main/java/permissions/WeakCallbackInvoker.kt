/*
 * Wraps a weakly held lambda as an ActionCallback; perform runs it if it has not been collected,
 * and otherwise does nothing.
 */
package permissions

import java.lang.ref.WeakReference
import permissioncore.ActionCallback

class WeakCallbackInvoker(
    private val callbackRef: WeakReference<() -> Unit>,
) : ActionCallback {
    override fun perform() {
        callbackRef.get()?.invoke()
    }
}
