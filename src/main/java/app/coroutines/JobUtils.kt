/*
 * Cancels a job that a screen keeps so that a newer request replaces an older one still running;
 * a job that was never started (null) is left alone.
 */
@file:JvmName("JobUtils")

package app.coroutines

import kotlinx.coroutines.Job

fun cancelJob(job: Job?) {
    job?.cancel()
}
