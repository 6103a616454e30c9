/*
 * Invoking it passes the context, the raw share data and the options straight to the share
 * manager's onShare.
 */
package app.share

import android.content.Context
import mx.ShareManager

class ShareAction(
    private val shareManager: ShareManager,
    private val context: Context,
    private val data: ShareData,
    private val shareData: ShareOptions
) {

    suspend operator fun invoke() {
       shareManager.onShare(context, data, shareData)
    }



}
