/*
 * Converts remote subscription DTOs into database entities and repository data models by copying
 * fields one to one. Nested parts reuse the same helpers. toSubscriptionData calls the intro,
 * nudge, expiry and subscribed-user mappers and passes null for any absent config, and every CTA
 * list is mapped element by element in order. Nothing is validated or defaulted, so null or empty
 * values in a DTO reach the result unchanged.
 */
package app.subscription

import com.valbeto.libraries.appcoredatabase.subscriptioncommons.CtaDataEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.ExpiryInfoConfigEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.NudgeEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubsIntroConfigEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscribedUserConfigEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import com.valbeto.libraries.subscriptioncommons.data.remote.ExpiryInfoConfigDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.NudgeDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubsDataDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubsIntroConfigDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubscribedUserConfigDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubscriptionStatusDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.VideoSubscriptionStatusDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.PaywallStatsData
import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.serialization.json.Json

/**
 * Decoder settings: unknown JSON keys are skipped instead of failing the decode, and lenient mode
 * accepts looser syntax such as unquoted strings.
 */
private val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

fun ExpiryInfoConfigDTO.toExpiryInfoConfigEntity(): ExpiryInfoConfigEntity {
    return ExpiryInfoConfigEntity(
        header = header,
        cta = cta.map {
            CtaDataEntity(text = it.text, type = it.type)
        }
    )
}

fun NudgeDTO.toNudgeEntity(): NudgeEntity {
    return NudgeEntity(
        header = header,
        subHead = subHead,
        cta = cta.map {
            CtaDataEntity(text = it.text, type = it.type)
        }
    )
}

fun SubsDataDTO.toSubscriptionStatusEntity(): SubscriptionStatusEntity {
    return SubscriptionStatusEntity(
        subscriptionStatus = subscriptionStatus,
        subscriptionType = subscriptionType,
        expiryDate = expiryDate,
        pt = pt,
        renewEnabled = renewEnabled,
        autopay = autopay
    )
}

fun SubsIntroConfigDTO.toSubsIntroConfigEntity(): SubsIntroConfigEntity {
    return SubsIntroConfigEntity(
        header = header,
        detailHeader = detailHeader,
        cta = cta.map {
            CtaDataEntity(text = it.text, type = it.type)
        }
    )
}

fun SubscribedUserConfigDTO.toSubscribedUserConfigEntity(): SubscribedUserConfigEntity {
    return SubscribedUserConfigEntity(
        header = header,
        subHead = subHead,
        featuresText = featuresText,
        featuresList = featuresList
    )
}

fun SubscriptionStatusDTO.toSubscriptionData(): SubscriptionData {
    val subsDataSource = subsData

    // Built with the same field mapping as toSubscriptionStatusEntity, reading from the nested
    // subsData.
    val subscriptionStatusEntity = SubscriptionStatusEntity(
        subscriptionStatus = subsDataSource.subscriptionStatus,
        subscriptionType = subsDataSource.subscriptionType,
        expiryDate = subsDataSource.expiryDate,
        pt = subsDataSource.pt,
        renewEnabled = subsDataSource.renewEnabled,
        autopay = subsDataSource.autopay
    )

    // Each config is mapped only when present and a missing one stays null, so the config entity
    // can hold any mix of set and null parts.
    val configEntity = SubscriptionConfigEntity(
        subsIntroConfig = subsIntroConfig?.toSubsIntroConfigEntity(),
        nudge = nudge?.toNudgeEntity(),
        expiryInfoConfig = expiryInfoConfig?.toExpiryInfoConfigEntity(),
        subscribedUserConfig = subscribedUserConfig?.toSubscribedUserConfigEntity(),
    )

    return SubscriptionData(
        subscriptionStatusEntity = subscriptionStatusEntity,
        subscriptionConfigEntity = configEntity
    )
}

/**
 * prompt and paywallStats are mapped only when present and stay null otherwise. storyId and
 * articleLockType are copied as they are, and prompt CTAs keep their order.
 */
fun VideoSubscriptionStatusDTO.toVideoSubscriptionStatus(): VideoSubscriptionStatusData {
    return VideoSubscriptionStatusData(
        storyId = storyId,
        prompt = prompt?.let { promptDTO ->
            VideoPromptData(
                viewType = promptDTO.viewType,
                header = promptDTO.header,
                subHead = promptDTO.subHead,
                cta = promptDTO.cta.map { ctaDTO ->
                    VideoCtaData(
                        text = ctaDTO.text,
                        type = ctaDTO.type
                    )
                }
            )
        },
        paywallStats = paywallStats?.let { statsDTO ->
            PaywallStatsData(
                remainingStories = statsDTO.remainingStories,
                meterLimit = statsDTO.meterLimit,
                meterEndDate = statsDTO.meterEndDate
            )
        },
        articleLockType = articleLockType
    )
}

/**
 * The mappers as the payment and cancel resources call them.
 */
object SubscriptionMappers {
    fun toSubscriptionData(dto: SubscriptionStatusDTO): SubscriptionData = dto.toSubscriptionData()
}
