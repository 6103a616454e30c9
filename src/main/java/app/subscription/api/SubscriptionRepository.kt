/*
 * Holds the SubscriptionApi given at construction and declares no other members.
 */
package app.subscription.api

class SubscriptionRepository(
    val subscriptionApi: SubscriptionApi,
)
