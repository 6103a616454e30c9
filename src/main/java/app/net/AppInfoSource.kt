/*
 * Declares how app details and a token are obtained: a blocking reflective call, a getter that may
 * throw reflection errors, and a suspending fetch.
 */
package app.net

import androidx.annotation.WorkerThread

interface AppInfoSource {
    /** IO thread only */
    @WorkerThread
    fun invokeReflective(): String

    @Throws(IllegalAccessException::class, NoSuchMethodException::class)
    fun getToken(): String

    @WorkerThread
    suspend fun fetchToken(): String?
}
