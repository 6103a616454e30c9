/*
 * Serves several interfaces by casting the one held platformAdapter to whatever type each method
 * needs. Calling a method whose type the held value lacks throws ClassCastException.
 */
package app.media.player

import android.app.PendingIntent
import android.os.RemoteException
import com.google.android.gms.common.api.Api
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc
import app.support.o0_2
import app.support.o2_2
import mq.w_2
import app.location.n_2
import app.location.z_2
import to.k_2
import xn.p_2
import xn.q_2

// The held value's type depends on which of the implemented roles this instance serves.
class ServiceBinder(
    private val platformAdapter: Any,
) : p_2<Api.Client, Any?>,
    k_2,
    w_2<Any> {

    constructor() : this(ev.b_2())

    override fun a_6(): Any {
        val context = (platformAdapter as o2_2).b()
        return o0_2(context)
    }

    /**
     * Returns false for an empty nationalNumberPattern without touching platformAdapter. Otherwise it
     * returns true only when lookingAt() succeeds and matches() then succeeds too.
     */
    fun matchesPattern(input: CharSequence, networkType: PhoneNumberDesc) =
        if (networkType.nationalNumberPattern.isEmpty()) false
        else (platformAdapter as ev.b_2).a(networkType.nationalNumberPattern).matcher(input).run { if (lookingAt()) matches() else false }

    @Throws(RemoteException::class)
    override fun c(callback: Api.Client, callbackData: Any?) {
        val pendingIntent = platformAdapter as PendingIntent
        val client = callback as z_2
        val source = callbackData as TaskCompletionSource<*>?
        val payload = to.b_2(1, source)
        // client.n() runs before client.v() is cast to n_2 and given pendingIntent and the q_2
        // message. source may be null.
        client.n()
        val message = q_2(payload)
        (client.v() as n_2).K0(pendingIntent, message)
    }

    override fun a() {
        (platformAdapter as TaskCompletionSource<Any?>).trySetResult(null)
    }
}
