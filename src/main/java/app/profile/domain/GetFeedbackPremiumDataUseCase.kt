/*
 * Builds feedback text by taking the device-info block from the profile's feedback handler and
 * appending a membership status line when the subscription status is recognised. The device info
 * and the status are both fetched on each run, so the text matches the stored state when it runs.
 */
package app.profile.domain

import app.domain.usecase.SuspendUseCase
import app.subscription.SubscriptionCommonRepository
import app.user.local.UserLocalDataSources
import kotlinx.coroutines.CoroutineDispatcher

class GetFeedbackPremiumDataUseCase(
    private val subscriptionCommonRepository: SubscriptionCommonRepository,
    private val profileRepository: UserLocalDataSources,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, String>(
    coroutineDispatcher,
) {
    override suspend fun execute(input: Unit): String {
        val stringBuilder = StringBuilder()
        val feedbackHandler = profileRepository.profileLocalDataSource.feedbackHandler.get()
        val uidProvider = profileRepository.profileLocalDataSource.authUidProvider
        val appInfo = profileRepository.profileLocalDataSource.appInfo
        val deviceInfo = feedbackHandler.buildDeviceInfo(uidProvider, appInfo)

        // Only the exact strings NONE, EXPIRED and ACTIVE map to a label; any other value, such as
        // a lowercase "active", gives null.
        val membershipStatus = when (subscriptionCommonRepository.getSubscriptionStatus()) {
            "NONE" -> "Inactive"
            "EXPIRED" -> "Expired"
            "ACTIVE" -> "Active"
            else -> null
        }
        // Device info always comes first; for an ACTIVE subscription the text ends with
        // "Membership status : Active".
        stringBuilder.append(deviceInfo)
        // With a null status no line is appended, so the result is the device info alone.
        membershipStatus?.let {
            stringBuilder.append(String.format("Membership status : %s \n", it))
        }

        return stringBuilder.toString()
    }
}
