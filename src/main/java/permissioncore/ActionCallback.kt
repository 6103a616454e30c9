/*
 * An action that a permission request runs once it is answered; WeakCallbackInvoker runs a callback
 * that the requester holds only weakly.
 */
package permissioncore

fun interface ActionCallback {
    fun perform()
}
