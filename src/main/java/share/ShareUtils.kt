/*
 * The share-text helper under the package its Kotlin callers import it from (see app.share.ShareTextKt).
 */
package share

typealias ShareUtils = app.share.ShareTextKt
