/*
 * Feeds callback results into one suspended coroutine: a and b resume it from a zx.b_2 call's
 * failure or response, and c maps an exception into a LocationResult2 outcome.
 */
package app.geolocation

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import wn.h_2

internal class ApiCallback<T : Any?>(
    private val continuation: CancellableContinuation<Any?>
) : ap.g_2, zx.d_2<T> {
    override fun a(call: zx.b_2<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun b(call: zx.b_2<T>, response: zx.b0_2<T>) {
        if (response.a.E) {
            val body = response.b
            // A null body fails the coroutine with an error naming the interface method, read from
            // the call's j() through zx.o_2; the !! throws if that lookup gives null.
            if (body == null) {
                val invocation = call.j().a(zx.o_2::class.java)!!
                val method = (invocation as zx.o_2).a
                val e = kotlin.KotlinNullPointerException(
                    "Response from " +
                            method.declaringClass.name +
                            '.' +
                            method.name +
                            " was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            // When response.a.E is false, the coroutine fails with a zx.m_2 built from the
            // response.
            continuation.resumeWithException(zx.m_2(response))
        }
    }

    override fun c(e: Exception) {
        // An h_2 becomes ResolvableError and any other exception becomes Failure; both resume
        // normally, so c never throws into the coroutine.
        val result = if (e is h_2) {
            LocationResult2.Outcome.ResolvableError(e)
        } else {
            LocationResult2.Outcome.Failure(e)
        }
        continuation.resume(result)
    }
}
