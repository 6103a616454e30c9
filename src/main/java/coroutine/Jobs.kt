/*
 * Cancels a job that is still running; a missing or finished job is left alone (the check that
 * SdkUtils.cancelIfActive also makes).
 */
@file:JvmName("Jobs")

package coroutine

import kotlinx.coroutines.Job

fun Job?.cancelIfActive() {
    if (this?.isActive == true) cancel(null)
}
