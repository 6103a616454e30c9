/*
 * Fetches referral validation data and, when that data has a usable branch link, schedules a
 * one-time background worker to validate referral rewards. The link travels as the worker's input
 * data under the fixed keys given here, together with the view model's previous, current and
 * section screen info.
 */
package app.login

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.update.dataOrNull
import com.valbeto.features.rewardsreferral.work.ReferralRewardsValidationWorker

class ValidateRewardsDataCoroutine(private val viewModel: LoginFlowControllerViewModel) {
    suspend fun execute() {
        val validationData = viewModel.getReferralValidationDataUseCase(Unit).dataOrNull()

        validationData?.let { data ->
            val branchLink = data.branchLink
            // Null data, a null link or a blank link schedules nothing.
            if (!branchLink.isNullOrBlank()) {
                val screenInfoPrev = viewModel.screenInfo.previous
                val screenInfoCurrent = viewModel.screenInfo.current
                val screenInfoSection = viewModel.screenInfo.section
                val appContext = viewModel.appContext
                // The NOT_REQUIRED network type lets the work run offline. The tag lets the
                // request be queried or cancelled by tag, separately from its unique name.
                val workRequest = OneTimeWorkRequestBuilder<ReferralRewardsValidationWorker>()
                    .addTag("ReferralRewardsValidationWorker")
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                            .build()
                    )
                    .setInputData(
                        workDataOf(
                            "branchLink" to branchLink,
                            "screenInfoPrev" to screenInfoPrev,
                            "screenInfoCurrent" to screenInfoCurrent,
                            "screenInfoSection" to screenInfoSection
                        )
                    )
                    .build()
                // REPLACE under a fixed unique name cancels any pending or running request with
                // that name. Repeated calls therefore leave only the newest validation request
                // queued.
                WorkManager.getInstance(appContext).enqueueUniqueWork(
                    "features.rewardsreferral.work.ReferralRewardsValidationWorker",
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
            }
        }
    }
}
