/*
 * The notification module that the merged factory app.di.providers2.ApiSwitchProvider takes for the notification API; it keeps no state.
 */
package notifications

class NotificationApiHolder
