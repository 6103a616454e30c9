/*
 * Declares the contract for card action link data, which exposes an integer action type.
 */
package app.util

interface ActionLinkData {
    fun getActionType(): Int
}
