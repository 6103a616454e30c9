/*
 * Wraps a flow of magazine-list results and turns each one into a result carrying a DbMagazine.
 * Each emission reads the status code and message from shared Ref holders at that moment, so it
 * carries whatever values were last written into them. Collection is cold, so every collector
 * starts its own collection of the upstream flow.
 */
package di.factories

import com.valbeto.epaper.magazine.data.MagazineInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result
import kotlin.jvm.internal.Ref

class MappedListingFlow(
    private val upstream: Flow<Result<List<MagazineInfo>>>,
    val statCodeRef: Ref.IntRef,
    val displayMsgRef: Ref.ObjectRef<String>,
) : Flow<Result<out DbMagazine>> {

    override suspend fun collect(collector: FlowCollector<Result<out DbMagazine>>) {
        upstream.collect(object : FlowCollector<Result<List<MagazineInfo>>> {
            override suspend fun emit(value: Result<List<MagazineInfo>>) {
                // Only Success and SuccessAndLoading carry data to wrap; Loading and Error go
                // through unchanged.
                val mappedResult: Result<out DbMagazine> = when (value) {
                    is Result.Success -> Result.Success(
                        DbMagazine(
                            statCode = statCodeRef.element,
                            displayMsg = displayMsgRef.element,
                            list = value.data
                        )
                    )
                    is Result.SuccessAndLoading -> Result.SuccessAndLoading(
                        DbMagazine(
                            statCode = statCodeRef.element,
                            displayMsg = displayMsgRef.element,
                            list = value.data
                        )
                    )
                    is Result.Loading, is Result.Error -> value
                }

                // Emits in the upstream coroutine, so the pace of the downstream collector also
                // controls the upstream flow.
                collector.emit(mappedResult)
            }
        })
    }
}
