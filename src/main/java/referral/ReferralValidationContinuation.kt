/*
 * The referral screen's validation as its merged observer (app.epaper.listener.FragmentObserver)
 * launches it from Java in the view model's scope: a suspend block that runs one validation pass
 * (ReferralValidationRequest) for the view model.
 */
package referral

import app.referral2.ReferralLoginControllerViewModel
import app.referral2.ReferralValidationRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReferralValidationContinuation(
    private val viewModel: ReferralLoginControllerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ReferralValidationRequest(viewModel).run()
}
