/*
 * Adapts a flow of CurrentTimeDTO results by wrapping the downstream collector, so each upstream
 * emission is converted and forwarded within the same emit call. Only the enabled and msg fields
 * of the DTO are carried into CurrentTimeInfo.
 */
package app.epaper.domain

import app.config.CurrentTimeInfo
import app.network.result.Result
import com.valbeto.epaper.epaperedition.data.remotedatasource.CurrentTimeDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Maps the fetched [CurrentTimeDTO] results to [CurrentTimeInfo] results;
 *  error and loading results are passed on unchanged.
 */

class CurrentTimeStateFlow(
    private val upstream: Flow<Result<CurrentTimeDTO>>,
) : Flow<Result<CurrentTimeInfo>> {
    /**
     * Each collect call re-collects upstream with a fresh adapter around the given collector, so
     * the adapter holds no state between collections.
     */
    override suspend fun collect(collector: FlowCollector<Result<CurrentTimeInfo>>) {
        upstream.collect(
            CurrentTimeStateFlow.CurrentTimeStateCollector(collector),
        )
    }

    private class CurrentTimeStateCollector(
        private val collector: FlowCollector<Result<CurrentTimeInfo>>,
    ) : FlowCollector<Result<CurrentTimeDTO>> {
        /**
         * Error and Loading are forwarded as the very same object. Both data-bearing variants are
         * rebuilt with their variant kept, so a SuccessAndLoading stays SuccessAndLoading after
         * mapping. A consumer can therefore still tell that more data is on the way.
         */
        override suspend fun emit(value: Result<CurrentTimeDTO>) {
            when (value) {
                is Result.Success ->
                    collector.emit(
                        Result.Success(
                            CurrentTimeInfo(
                                value.data.enabled,
                                value.data.msg,
                            ),
                        ),
                    )

                is Result.Error ->
                    collector.emit(value)

                is Result.Loading ->
                    collector.emit(value)

                is Result.SuccessAndLoading ->
                    collector.emit(
                        Result.SuccessAndLoading(
                            CurrentTimeInfo(
                                value.data.enabled,
                                value.data.msg,
                            ),
                        ),
                    )
            }
        }
    }
}
