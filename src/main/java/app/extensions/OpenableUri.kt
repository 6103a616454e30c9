/*
 * The link an Openable opens, as a Uri (the deep link of a DeepLinkOpenable).
 */
package app.extensions

import android.net.Uri
import app.deeplink6.Openable

fun Openable.toUri(): Uri = when (this) {
    is Openable.DeepLinkOpenable -> Uri.parse(deepLink)
}
