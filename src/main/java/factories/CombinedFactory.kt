/*
 * The magazine list's use case from its data sources and dispatcher (kind 3: MagazineFlowUseCase).
 */
package factories

import app.magazine.MagazineFlowUseCase
import di.factories.MagazineDataSources
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class CombinedFactory(
    private val sources: Provider<*>,
    private val dispatcher: Provider<out CoroutineDispatcher>,
    private val kind: Int,
) : Provider<MagazineFlowUseCase> {
    override fun get(): MagazineFlowUseCase = when (kind) {
        3 -> MagazineFlowUseCase(sources.get() as MagazineDataSources, dispatcher.get())
        else -> throw AssertionError(kind)
    }
}
