/*
 * Wraps the Play services advertising ID lookup as a use case that takes no input, and passes the
 * dispatcher on to SuspendUseCase.
 */
package app.factory2

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class AdvertisingIdFetcher(
    private val application: Application,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, AdvertisingIdClient.Info>(dispatcher) {
    override suspend fun execute(params: Unit): AdvertisingIdClient.Info {
        // The Play services call blocks, so it must not run on the main thread.
        return AdvertisingIdClient.getAdvertisingIdInfo(application)
    }
}
