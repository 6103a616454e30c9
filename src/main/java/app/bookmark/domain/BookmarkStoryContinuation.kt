/*
 * Wraps a suspend Result callback in a lambda that forwards each result unchanged.
 */
package app.bookmark.domain

import app.network.result.Result

internal fun bookmarkStory(block: suspend (Result<Unit>) -> Unit): suspend (Result<Unit>) -> Unit =
    { res -> block(res) }
