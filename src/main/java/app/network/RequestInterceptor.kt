/*
 * Hands the chain's request, unmodified, to chain.c and returns whatever that call returns.
 */
package app.network

import android.content.Context
import cx.f_2
import java.io.IOException
import xw.c0_2
import xw.s_2

class RequestInterceptor(context: Context) : s_2 {

    @Throws(IOException::class)
    override fun a(chain: f_2): c0_2 {
        val request = chain.e
        return chain.c(request)
    }
}
