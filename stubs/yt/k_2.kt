/*
 * Stand-in for the app-update wrapper library's interval flow breaker: after the user declines an
 * update, they are asked again only once the given interval has passed since the decline that
 * the storage keeps.
 */
package yt

import app.update2.UpdatePromptListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine
import java.util.concurrent.TimeUnit

class k_2(
    private val interval: Long,
    private val unit: TimeUnit,
    private val storage: UpdatePromptListener,
) : AppUpdateLifecycleStateMachine.FlowBreaker {

    override fun isUpdateAllowed(info: AppUpdateInfo): Boolean =
        System.currentTimeMillis() - storage.dismissedTime >= unit.toMillis(interval)

    override fun updateCancelled() {
        storage.onDismiss()
    }
}
