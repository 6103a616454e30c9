/*
 * Contract for a suspending fetch that takes an init callback receiving Any? and returns an
 * untyped result.
 */
package app.database.migration

interface RemoteFetcher {
    suspend fun fetch(init: (Any?) -> Unit): Any?
}
