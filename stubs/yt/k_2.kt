/*
 * Stand-in for the app-update wrapper library's interval flow breaker: after the user declines an
 * update, they are asked again only once the given interval has passed. The storage keeps the
 * time of the last decline (0 when there was none).
 */
package yt

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine
import java.util.concurrent.TimeUnit

class k_2(
    private val interval: Long,
    private val unit: TimeUnit,
    private val storage: Storage,
) : AppUpdateLifecycleStateMachine.FlowBreaker {

    interface Storage {
        fun getTimeCancelled(): Long

        fun saveTimeCancelled(timeMillis: Long)
    }

    override fun isUpdateAllowed(info: AppUpdateInfo): Boolean =
        System.currentTimeMillis() - storage.getTimeCancelled() >= unit.toMillis(interval)

    override fun updateCancelled() {
        storage.saveTimeCancelled(System.currentTimeMillis())
    }
}
