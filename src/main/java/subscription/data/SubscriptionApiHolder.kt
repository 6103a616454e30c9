/*
 * Holds a SubscriptionApi instance and exposes it unchanged as subscriptionDataApi.
 */
package subscription.data

class SubscriptionApiHolder(val subscriptionDataApi: SubscriptionApi) {
    val api get() = subscriptionDataApi
}
