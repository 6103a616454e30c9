/*
 * Turns the listener's success override into Result.Success(Unit) and its error override into
 * Result.Error, with the error wrapped in LoaderException.
 */
package app.imageloader

import android.graphics.drawable.Drawable
import app.network.result.Result

/**
 * Bridges a Glide request listener to a [Result] callback.
 */
internal class GlideCallbackAdapter(private val callback: (Result<Unit>) -> Unit) :
    h0.g_2<Drawable> {

    override fun a(result: Drawable?) {
        callback(Result.Success(Unit))
    }

    override fun b(e: s.r_2?) {
        callback(Result.Error(LoaderException(e)))
    }
}
