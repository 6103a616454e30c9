/*
 * Resolves a URI and optional JSON data to an Openable through the supplied root handler; when the
 * handler yields null, deepLinkOpenable("resolvedeeplink") is returned instead, so the result is
 * never null.
 */
package deeplink2

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import app.deeplink6.Openable
import app.deeplink6.DeepLinkUtils.deepLinkOpenable
import app.domain.usecase.SuspendUseCase

class ResolveDeepLinkUseCase(dispatcher: CoroutineDispatcher) :
    SuspendUseCase<ResolveDeepLinkUseCaseData, Openable>(dispatcher) {

    override suspend fun execute(parameters: ResolveDeepLinkUseCaseData): Openable {
        return parameters.run {
            rootDeepLinkHandler.process(uri, data)?.also {
                if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "handleIntent  $it")
            } ?: deepLinkOpenable("resolvedeeplink")
        }
    }
}
