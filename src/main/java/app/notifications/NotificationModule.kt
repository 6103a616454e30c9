/*
 * The notification module that the merged factory app.di.providers2.SubscriptionApiFactory takes for the notification service; it keeps no state.
 */
package app.notifications

class NotificationModule
