/*
 * Holds the SubscriptionApi given at construction and declares no other members.
 */
package app.subscription.api

class SubscriptionRepository(
    private val subscriptionCommonApi: SubscriptionApi,
)
