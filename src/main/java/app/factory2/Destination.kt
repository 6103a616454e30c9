/*
 * A screen the home screen is asked to open, by the action that opens it.
 */
package app.factory2

import app.deeplink6.Openable

data class Destination(val openable: Openable)
