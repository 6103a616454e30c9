/*
 * The screen name of a category page, as its ScreenInfo reports it: the category's English name
 * made a source (BranchDeepLinkProcessor.sanitizeSource).
 */
package screenkey

import branchlink.BranchDeepLinkProcessor

fun String?.asScreenKey(): String = BranchDeepLinkProcessor.sanitizeSource(this)
