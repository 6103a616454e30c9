/*
 * Turns nullable values into Result emissions, in order: a non-null value becomes Success, and a
 * null becomes Error with NoDataException.
 */
package network.datasources

import app.network.result.DataNotFoundException
import app.network.result.Result
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(private val downstream: FlowCollector<Result<T>>) :
    FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        val newValue: Result<T> = if (value != null) Result.Success(data = value) else Result.Error(DataNotFoundException())
        downstream.emit(newValue)
    }
}
