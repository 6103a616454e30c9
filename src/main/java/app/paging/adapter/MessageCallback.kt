/*
 * Lets a view holder send a typed message for its position and get a typed reply.
 */
package app.paging.adapter

interface MessageCallback {
    operator fun <R> invoke(position: Int, message: AdapterMessage<R>): R
}
