/*
 * The subscription config that comes with an e-paper or magazine edition, mapped to the stored
 * config entity part by part as the status mappers of app.subscription do; a part that is absent
 * stays null.
 */
package app.extensions

import app.subscription.toExpiryInfoConfigEntity
import app.subscription.toNudgeEntity
import app.subscription.toSubsIntroConfigEntity
import app.subscription.toSubscribedUserConfigEntity
import com.valbeto.epaper.epaperedition.data.remotedatasource.EpaperEditionStatusDTO
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity

fun EpaperEditionStatusDTO.toSubscriptionConfigEntity(): SubscriptionConfigEntity = SubscriptionConfigEntity(
    subsIntroConfig = subsIntroConfig?.toSubsIntroConfigEntity(),
    nudge = nudge?.toNudgeEntity(),
    expiryInfoConfig = expiryInfoConfig?.toExpiryInfoConfigEntity(),
    subscribedUserConfig = subscribedUserConfig?.toSubscribedUserConfigEntity(),
)
