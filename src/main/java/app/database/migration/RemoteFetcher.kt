/*
 * Contract for a suspending fetch that runs block atomically and returns its result; the
 * databases run it as one transaction.
 */
package app.database.migration

interface RemoteFetcher {
    suspend fun <R> fetch(block: suspend () -> R): R
}
