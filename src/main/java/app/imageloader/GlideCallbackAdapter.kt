/*
 * Turns the listener's success override into Result.Success(Unit) and its error override into
 * Result.Error, with the error wrapped in LoaderException.
 */
package app.imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.network.result.Result

/**
 * Bridges a Glide request listener to a [Result] callback.
 */
internal class GlideCallbackAdapter(private val callback: (Result<Unit>) -> Unit) :
    RequestListener<Drawable> {

    override fun onResourceReady(result: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        callback(Result.Success(Unit))
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        callback(Result.Error(LoaderException(e)))
        return false
    }
}
