/*
 * Navigation shorthands: a deep-link model as an Openable, and the intent that opens an Openable
 * in this app (as NavigationHelper.createIntent builds it).
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.deeplink6.Openable
import app.serialization2.TypedSerializerKey
import app.support.toDeepLinkOpenable
import tracking.NavigationHelper

fun TypedSerializerKey<*>.toOpenable(): Openable = toDeepLinkOpenable()

fun Context.intentFor(openable: Openable): Intent = NavigationHelper.createIntent(this, openable)
