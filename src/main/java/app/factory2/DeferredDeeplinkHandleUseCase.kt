/*
 * Turns the referring parameters of a deferred link launch into a DeferredData2 result, then logs
 * the referral event. The onboarding preference isBranchFirstLaunchDone gates the work: once it is
 * set, every call returns DeferredEmpty at once, and any non-null referring params set it.
 * Non-empty db_metadata wins and is parsed as JSON. Otherwise an "a_facebook" network id leads to
 * the ad set name being mapped to an in-app deep link action. Anything else gives DeferredEmpty.
 */
package app.factory2

import android.util.Log
import app.actions.toDeepLinkAction
import app.deeplink.BranchSanMapper
import app.deeplink.BranchSdkHelper
import app.domain.usecase.SuspendUseCase
import app.extensions.toUri
import app.repo.HomeDataSources
import com.valbeto.libraries.actions.data.EpaperEditionInternalDeepLinkData
import com.valbeto.libraries.actions.data.EpaperHomeDeepLinkData
import com.valbeto.libraries.actions.data.EpaperMagazineControllerDeepLinkData
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData
import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class DeferredDeeplinkHandleUseCase(
    val homeRepository: HomeDataSources,
    val branchSanMapper: BranchSanMapper,
    saveReferralDeeplinkWithFallbackUseCase: SaveReferralDeeplinkWithFallbackUseCase,
    dispatcher: CoroutineDispatcher,
    val branchSdkManager: BranchSdkHelper
) : SuspendUseCase<BranchSdkHelper.ReferringParamsResult, DeferredData2>(dispatcher) {

    override suspend fun execute(parameters: BranchSdkHelper.ReferringParamsResult): DeferredData2 {
        val isFirstLaunch = homeRepository.onBoardLocalDataSource.onboardingPreferences.get()
        if (isFirstLaunch.isBranchFirstLaunchDone) {
            return DeferredData2.DeferredEmpty
        }
        val referringParams = parameters.referringParams
        val deferredDataWrapper = if (referringParams == null) {
            DeferredData2.DeferredEmpty
        } else {
            // optString returns an empty string for an absent key, so the emptiness and equality
            // checks below also cover missing keys.
            val dbMetadata = referringParams.optString("db_metadata")
            val deferredNetworkId = referringParams.optString("\$3p")
            // The flag is set before any parsing. Params that end up as DeferredEmpty, or whose
            // db_metadata fails to parse, still mark first launch as done.
            homeRepository.onBoardLocalDataSource.onboardingPreferences.get()
                .isBranchFirstLaunchDone = true
            when {
                // db_metadata takes precedence over the network id. Text that is not valid JSON
                // makes JSONObject throw out of execute.
                dbMetadata.isNotEmpty() -> {
                    // if db_meta is found in launched
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "onBranchInitFinished isFirstSession")
                    }
                    DeferredData2.DeferredJsonData(
                        JSONObject(dbMetadata),
                        parameters.isBranchFirstCallback
                    )
                }

                deferredNetworkId == "a_facebook" -> {
                    val adSetName = referringParams.optString("~ad_set_name")
                    // the ad set name carries the entity type and id as its second and third "_" parts
                    val adSetParts = adSetName.split("_")
                    // Example: "x_category_123" splits into [x, category, 123], giving type
                    // "category" and id "123". A name without a second part gives a null type,
                    // which lands in else.
                    val entityType = adSetParts.getOrNull(1)
                    val entityId = adSetParts.getOrNull(2)

                    val openable = when (entityType) {
                        "category" -> {
                            // A missing or non-numeric id gives null, which becomes DeferredEmpty
                            // below.
                            entityId?.toLongOrNull()?.let { landingCatId ->
                                NewsFeedHomeDeepLinkData(
                                    source = "External Link",
                                    landingCatId = landingCatId
                                ).toDeepLinkAction()
                            }
                        }

                        "ePaper" -> EpaperHomeDeepLinkData("External Link").toDeepLinkAction()
                        "ePaperEdition" -> {
                            // The edition date is today, formatted as yyyy-MM-dd in the default
                            // locale and time zone. The id must parse as an Int.
                            entityId?.toIntOrNull()?.let { magazineId ->
                                EpaperEditionInternalDeepLinkData(
                                    date = SimpleDateFormat("yyyy-MM-dd").format(Date()),
                                    ecode = magazineId,
                                    source = "External Link"
                                ).toDeepLinkAction()
                            }
                        }

                        "ePaperMagazine" -> {
                            // No id is needed; the link asks for the latest edition.
                            EpaperMagazineControllerDeepLinkData(
                                "External Link",
                                isLoginCheckRequired = true
                            ).toDeepLinkAction()
                        }

                        "videoFeed" -> VideoFeedDeepLinkData("External Link").toDeepLinkAction()
                        "newsDetail" -> {
                            // The story id is passed on as raw text without parsing. Only a
                            // missing third part drops it.
                            entityId?.let { storyId ->
                                NewsDetailDeepLinkData(
                                    storyId = storyId,
                                    source = "External Link"
                                ).toDeepLinkAction()
                            }
                        }

                        else -> null
                    }
                    // Unknown types and unusable ids both end up here as DeferredEmpty.
                    if (openable != null) {
                        DeferredData2.DeferredOpenable(openable, parameters.isBranchFirstCallback)
                    } else {
                        DeferredData2.DeferredEmpty
                    }
                }

                else -> DeferredData2.DeferredEmpty
            }
        }
        try {
            // Logging runs for every call past the first-launch check, even with null params. It
            // gets a URI only for DeferredOpenable results.
            branchSdkManager.logReferralEvent(
                referringParams,
                parameters.error,
                ((deferredDataWrapper as? DeferredData2.DeferredOpenable)?.openable)?.toUri()
            )
        } catch (ex: Throwable) {
            // a failure while logging the referral event does not change the result
        }

        return deferredDataWrapper
    }
}
