/*
 * Turns a string parameter into a magazine listing flow by wrapping a network-bound resource's
 * flow in a mapping flow.
 */
package app.magazine

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import di.factories.DbMagazine
import di.factories.MagazineDataSources
import di.factories.MagazineNetworkBoundResource
import di.factories.MappedListingFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

class MagazineFlowUseCase(
    private val magazineRepository: MagazineDataSources,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<String, DbMagazine>(
    coroutineDispatcher
) {
    override fun execute(parameters: String): Flow<Result<DbMagazine>> {
        // The same two mutable holders go to both the resource and MappedListingFlow, so a value
        // stored by one is visible to the other.
        val statCodeRef = Ref.IntRef()
        // The message holder starts as an empty string, not null.
        val displayMsgRef = Ref.ObjectRef<String>().apply { element = "" }
        val flow = MagazineNetworkBoundResource(
            statCodeRef, displayMsgRef,
            magazineRepository,
            parameters
        ).asFlow()
        return MappedListingFlow(flow, statCodeRef, displayMsgRef)
    }
}
