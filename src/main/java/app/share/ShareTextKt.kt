/*
 * The share-text helper that the feature graphs inject (as ShareUtils): puts a story's slug in
 * bold before its headline, as prependBoldPrefix does.
 */
package app.share

class ShareTextKt {
    fun prependBoldPrefix(header: String?, text: String): String = app.share.prependBoldPrefix(header, text)
}

typealias ShareUtils = ShareTextKt
