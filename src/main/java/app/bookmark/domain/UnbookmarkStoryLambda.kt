/*
 * Wraps a suspend result handler in a class and forwards each result to it unchanged.
 */
package app.bookmark.domain

import app.network.result.Result

class UnbookmarkStoryLambda(
    private val handleResult: suspend (Result<Unit>) -> Unit,

    ) : suspend (Result<Unit>) -> Unit {
    override suspend fun invoke(result: Result<Unit>) {
        handleResult(result)
    }
}
