/*
 * Pairs a message and call-to-action text with an optional Openable. EMPTY is one shared blank
 * instance with no Openable.
 */
package app.action

import app.deeplink6.Openable

data class OpenableActionItem(
    val msg: String,
    val cta: String,
    val openable: Openable?
) {
    companion object {
        @JvmField
        val EMPTY = OpenableActionItem(
            msg = "",
            cta = "",
            openable = null
        )
    }
}
