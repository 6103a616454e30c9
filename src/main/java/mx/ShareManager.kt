/*
 * The share manager as the share actions name it: the one that app.share.ShareManager holds as its
 * shareRepository.
 */
package mx

typealias ShareManager = app.sharing.MobXShareManager
