/*
 * The video summary screen's module bindings: the share-text helper the share use case takes, the
 * video feed API over the app's Retrofit (9) and the FTUE preferences over the screen's context (10).
 */
package modulefactories

import android.content.Context
import app.categorygrid.ScreenModule
import app.share.ShareUtils
import dagger.internal.Factory
import feed.boundary.VideoFeedApi
import ftue.data.FtueSharedPreferences
import javax.inject.Provider
import network.NetworkModule
import retrofit2.Retrofit

class ArticleDaoFactory(val module: ScreenModule) : Factory<ShareUtils> {
    override fun get() = ShareUtils()

    companion object {
        fun create(module: ScreenModule) = ArticleDaoFactory(module)
    }
}

class SubscriptionApiFactory(val module: NetworkModule, private val retrofit: Provider<Retrofit>, private val key: Int) :
    Factory<VideoFeedApi> {
    override fun get(): VideoFeedApi = retrofit.get().create(VideoFeedApi::class.java)
}

class ConfigApiFactory(val module: NetworkModule, private val context: Provider<Context>, private val key: Int) :
    Factory<FtueSharedPreferences> {
    override fun get() = FtueSharedPreferences(context.get())
}
