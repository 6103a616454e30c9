/*
 * Callback for the two outcomes of a notification permission prompt: granted or dismissed.
 */
package app.notificationsettings

interface NotificationPermissionListener {
  fun onPermissionGranted()

  fun onPermissionDismissed()
}
