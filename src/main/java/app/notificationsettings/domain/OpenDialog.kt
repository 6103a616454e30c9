/*
 * The auto-start check's answer: the dialog to open, null when none is due.
 */
package app.notificationsettings.domain

import app.deeplink6.Openable

data class OpenDialog(val openable: Openable?)
