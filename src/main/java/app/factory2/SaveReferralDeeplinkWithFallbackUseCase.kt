/*
 * Decides, on the first Branch callback after launch, whether the referring params carry a
 * referral deeplink, and stores it in app preferences. execute either saves db_metadata that
 * starts with the referral prefix or falls back to getBranchReferralLinkFromServer when the params
 * or their db_metadata are missing. The fallback runs only within a configured number of sessions
 * and only while the preference flag branchReferralLinkGotFromServer is unset. Both paths set that
 * flag, which limits how often the server is asked. The fallback logs several Branch parameter
 * snapshots and waits one minute before calling the server. It returns a synthetic db_metadata
 * object only when the server's webhook date matches the install day.
 */
package app.factory2

import android.util.Log
import androidx.media3.exoplayer.analytics.q0_2
import app.analytics3.BranchReferAnalytics
import app.core.NotificationHelper
import app.core.logging.ExceptionLogger
import app.deeplink.BranchSdkHelper as BranchSdkManager
import app.di3.ReferringParamsLogger
import app.domain.usecase.SuspendUseCase
import app.network.result.Result
import app.providers.ReferralGetBranchUrlFallbackUseCase
import app.repo.HomeDataSources as HomeRepository
import app.support.DeepLinks as AppBridge
import app.update.unwrap
import app.factory2.OnboardLocalUseCase as SessionCountUseCase
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import org.json.JSONObject
import zu.d_2
import zu.e0_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SaveReferralDeeplinkWithFallbackUseCase(
    private val getSessionCountUseCase: SessionCountUseCase,
    private val homeRepository: HomeRepository,
    private val homeScreenTelemetry: BranchReferAnalytics,
    private val referralGetBranchUrlFallbackUseCase: ReferralGetBranchUrlFallbackUseCase,
    dispatcher: CoroutineDispatcher,
    private val branchSdkManager: BranchSdkManager,
) : SuspendUseCase<BranchSdkManager.ReferringParamsResult, SaveReferralDeepLinkProcessResponse>(dispatcher) {

    override suspend fun execute(parameters: BranchSdkManager.ReferringParamsResult):
            SaveReferralDeepLinkProcessResponse {
        val finalReferringParam = parameters.referringParams
        val firstLaunch = parameters.isBranchFirstCallback
        /*
         * Handle first install launch through branch(Deferred, DB etc)
         */
        if (!firstLaunch) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Not First/Deferred callback  ")
            }
            // Any callback other than the first returns an empty response without reading or
            // writing preferences.
            return SaveReferralDeepLinkProcessResponse(null)
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, " branchIssue finalReferringParam 1  $finalReferringParam")
        }

        /*
         * Referring params are null applying fallback to get url
         */
        val dbMetaData = finalReferringParam?.optString("db_metadata")
        // org.json's optString gives a blank string for a missing key, so a null object and an
        // absent or blank db_metadata both take the server fallback.
        if (finalReferringParam == null || dbMetaData.isNullOrBlank()) {
            return SaveReferralDeepLinkProcessResponse(getBranchReferralLinkFromServer(finalReferringParam))
        }
        val referredParamsString = finalReferringParam.optString("db_metadata")
        var referralLink = finalReferringParam.optString("~referring_link")
        // ~referring_link is preferred, and +url is used only when it is blank, so the saved link
        // can still be blank.
        if (referralLink.isNullOrBlank()) {
            referralLink = finalReferringParam.optString("+url")
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "saveNProcessRewardsData : $dbMetaData $referralLink")
        }

        return referredParamsString.startsWith("newsapp://referral/").let {
            if (!it) {
                return SaveReferralDeepLinkProcessResponse(finalReferringParam)
            }
            homeRepository.onBoardLocalDataSource.onboardingPreferences.get().apply {
                branchReferralParam = referredParamsString
                this.branchReferralLink = referralLink
                branchReferralLinkGotFromServer = true
            }

            return SaveReferralDeepLinkProcessResponse(finalReferringParam)
        }
    }

    suspend fun getBranchReferralLinkFromServer(referringParams: JSONObject?): JSONObject? {
        // A null count from unwrap ends the fallback with null.
        val currSessionCount = getSessionCountUseCase(Unit).unwrap()
        val trySessionCount =
            NotificationHelper.getConfigValue(AppBridge.referralLinkFetchTrySessionCountKey) as Int
        if (Timber.treeCount > 0)
            Timber.log(Log.VERBOSE, null as Throwable?, "branchIssue currentSessionCount $currSessionCount trySessionCount $trySessionCount")

        if (currSessionCount != null) {
            // With a threshold of 3, sessions 1 to 3 go on and session 4 onward returns null, so
            // the fallback is only tried in early sessions.
            if (currSessionCount > trySessionCount) {
                return null
            }
        } else {
            // If currentSessionCount is missing, don't make fallback api call
            return null
        }
        // This flag is set by a saved Branch link or a successful server reply, so once either
        // happens the one-minute wait and the API call are skipped.
        val gotFromServer = homeRepository.onBoardLocalDataSource.onboardingPreferences.get().branchReferralLinkGotFromServer
        if (gotFromServer) {
            return null
        }
        val branch = d_2.j()

        // This block only logs parameter snapshots and queues a callback. Any exception is logged,
        // and the method still goes on to the delayed fallback.
        try {
            val installParam = d_2.f(branch.c.getString("bnc_install_params"))
            var error: String? = null

            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "handleBranchFirstLaunch referringParams $referringParams error $error")
            }
            val latestReferringParams = branch.k()
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "handleBranchFirstLaunch latestReferringParams $latestReferringParams ")
            }

            val firstReferringParams = branch.i()
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "handleBranchFirstLaunch firstReferringParams $firstReferringParams ")
            }

            val latestReferringParamsSync =
                branch.l()
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "handleBranchFirstLaunch latestReferringParamsSync $latestReferringParamsSync ")
            }

            // Five keys are passed in a fixed order: install, first, given, latest-sync and
            // latest.
            ReferringParamsLogger().logReferringParams(
                BranchSdkManager.buildSessionKey(installParam),
                BranchSdkManager.buildSessionKey(firstReferringParams),
                BranchSdkManager.buildSessionKey(referringParams),
                BranchSdkManager.buildSessionKey(latestReferringParamsSync),
                BranchSdkManager.buildSessionKey(latestReferringParams)
            )

            // Queue a Branch request whose callback is bound to branchSdkManager
            val context = branch.e
            // Without a context nothing is queued, and the method still proceeds to the delay.
            if (context != null) {
                branch.m(e0_2(context, q0_2(5, branchSdkManager, null)))
            }

        } catch (e: Exception) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Considering release fix. Will remove in next release")
            }
            ExceptionLogger.logNormal(
                "deeplink_exception",
                "handleBranchFirstLaunch " + referringParams?.toString(),
                e
            )
        }

        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, " branchIssue referringParam is null applying fallback")
        }
        // Making Branch Deeplink Fallback API Call
        // Add 1 min delay before the fallback call
        delay(60_000L)
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, " After 1 min Delay branchIssue referringParam is null applying fallback")
        }

        // Telemetry records a Success with its url, message and webhook date, or an Error with its
        // message, before the result is unwrapped.
        val response = referralGetBranchUrlFallbackUseCase(Unit)
        if (response is Result.Success) {
            homeScreenTelemetry.logBranchReferUrl(
                response.data.url, response.data.msg, response.data
                    .webhookCreateDate, true
            )
        } else if (response is Result.Error) {
            homeScreenTelemetry.logBranchReferUrl(null, response.message, null, false)
        }
        val res = response.unwrap()
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "ReferralGetBranchUrlFallbackResponseDTO $res")
        }
        val referralLink = res?.url
        // A null result, a false status or a blank url returns null without setting the flag, so a
        // later session within the threshold can try again.
        if (res == null || !res.status || referralLink.isNullOrBlank()) {
            return null
        }
        // The flag is set before the same-day check, so a link from another day still blocks
        // further server calls even though it is neither saved nor returned.
        homeRepository.onBoardLocalDataSource.onboardingPreferences.get().branchReferralLinkGotFromServer = true

        // Only a webhook date equal to the install day in yyyy-MM-dd form counts as a referral for
        // this install.
        if (!(res.webhookCreateDate.isInstalledAtSameDay())) {
            return null
        }

        val link = JSONObject()
        link.put("uri", "newsapp://referral/")
        val dataJson = JSONObject()
        link.put("data", dataJson)
        val dbMetaData = JSONObject()
        dbMetaData.put("link", link)
        val referredParamsString = dbMetaData.toString()

        // The flag was already set above, so only the param and the link are written here.
        homeRepository.onBoardLocalDataSource.onboardingPreferences.get().apply {
            this.branchReferralParam = referredParamsString
            this.branchReferralLink = referralLink
        }

        // The returned object holds that same metadata object under db_metadata.
        val respData = JSONObject()
        respData.put("db_metadata", dbMetaData)

        return respData
    }

    /**
     * Formats the stored install time as yyyy-MM-dd in the default locale and compares it as a
     * string with the receiver. A null receiver never matches, and any exception yields false.
     */
    suspend fun String?.isInstalledAtSameDay(): Boolean {
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val newVariantInstallDate = dateFormat.format(Date(homeRepository.onBoardLocalDataSource.getNewVariantInstallTime() ?: 0L))
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "newVariantInstallDate $newVariantInstallDate  webhookCreateDate $this  ${newVariantInstallDate == this}")
            }
            // This is exact string equality, so a webhook date with a time part or a different
            // layout returns false.
            newVariantInstallDate == this
        } catch (ex: Exception) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "ex :Exception ${ex.message}")
            }

            false
        }
    }
}
