/*
 * Turns a flow of ralmeto entity results into a flow of DbRalmeto results by pairing each list
 * with the page head kept in the local shared preferences. Collecting starts the upstream with a
 * fresh Collector that rewraps every emission. The page head is read again on each Success or
 * SuccessAndLoading, so it reflects whatever processResponse in the network resource stored last.
 */
package app.lorsano

import app.network.result.Result
import app.lanvivik.DbRalmeto
import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RalmetoLocalFlow(
    private val upstream: Flow<Result<List<RalmetoInfoEntity>>>,
    private val dataSource: RalmetoRepository
) : Flow<Result<DbRalmeto>> {
    // Wraps local ralmeto entities together with the stored page head
    class Collector(
        private val collector: FlowCollector<Result<DbRalmeto>>,
        private val dataSource: RalmetoRepository
    ) : FlowCollector<Result<List<RalmetoInfoEntity>>> {
        override suspend fun emit(value: Result<List<RalmetoInfoEntity>>) {
            // Only Success and SuccessAndLoading carry a list to wrap. Error and Loading carry no
            // list, so they are forwarded unchanged through an unchecked cast.
            when (value) {
                is Result.Success -> collector.emit(
                    Result.Success(
                        DbRalmeto(
                            dataSource.ralmetoLocalDataSource.sharedPreferences.get().ralmetoPageHead,
                            value.data)) as Result<DbRalmeto>)
                is Result.SuccessAndLoading -> collector.emit(
                    Result.SuccessAndLoading(
                        DbRalmeto(
                            dataSource.ralmetoLocalDataSource.sharedPreferences.get().ralmetoPageHead,
                            value.data)))
                is Result.Error, is Result.Loading -> collector.emit(value as Result<DbRalmeto>)
            }
        }
    }

    /**
     * Downstream emission happens inside the upstream collection, so upstream cancellation or
     * errors reach the caller directly.
     */
    override suspend fun collect(collector: FlowCollector<Result<DbRalmeto>>) {
        upstream.collect(Collector(collector, dataSource))
    }
}
