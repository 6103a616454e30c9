/*
 * Runs a share request through one shared MobXShareManager instance, on a new coroutine on the
 * default dispatcher, so the caller returns at once.
 */
package app.share

import android.content.Context
import app.sharing.MobXShareManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ShareManager {
    val shareRepository = MobXShareManager()

    fun share(context: Context, shareData: ShareData, options: ShareOptions) {
        CoroutineScope(Dispatchers.Default).launch {
            shareRepository.share(context, shareData, options)
        }
    }
}
