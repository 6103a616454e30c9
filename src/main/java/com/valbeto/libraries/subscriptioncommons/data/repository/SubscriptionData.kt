/*
 * Pairs the subscription status entity and the subscription config entity in one serializable
 * value, and either may be null.
 */
package com.valbeto.libraries.subscriptioncommons.data.repository

import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import kotlinx.serialization.Serializable

/**
 * Both entity types need serializers for this to compile.
 */
@Serializable
data class SubscriptionData(
    val subscriptionStatusEntity: SubscriptionStatusEntity?,
    val subscriptionConfigEntity: SubscriptionConfigEntity?
)
