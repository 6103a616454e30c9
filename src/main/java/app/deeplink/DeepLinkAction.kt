/*
 * The name some screens give an Openable deep-link action.
 */
package app.deeplink

import app.deeplink6.Openable

typealias DeepLinkAction = Openable
