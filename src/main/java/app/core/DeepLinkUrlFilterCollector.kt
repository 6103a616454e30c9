/*
 * Forwards only Result.Success and Result.Error values to the downstream collector and silently
 * drops every other value, including non-Result ones.
 */
package app.core

import app.network.result.Result
import kotlinx.coroutines.flow.FlowCollector

class DeepLinkUrlFilterCollector<T>(
    val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Result.Success<*> || value is Result.Error) {
            downstream.emit(value)
        }
    }
}
