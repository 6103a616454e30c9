/*
 * Returns text prefixed by "*header:* ", or returns it unchanged when header is null or blank.
 */
@file:JvmName("ShareText")

package app.share

fun prependBoldPrefix(header: String?, text: String): String =
    if (!header.isNullOrBlank()) "*$header:* $text" else text
