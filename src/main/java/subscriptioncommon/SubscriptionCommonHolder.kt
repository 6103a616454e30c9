/*
 * The subscription module that the merged factory app.di.providers2.ApiSwitchProvider takes for the subscription API; it keeps no state.
 */
package subscriptioncommon

class SubscriptionCommonHolder
