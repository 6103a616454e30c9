/*
 * The rewards login controller's factories: PairedFactory builds from two providers by id (18 the
 * rewards telemetry over a screen and the session store, 22 the banners' refresh over their
 * sources and a dispatcher), BoundFactory the device information over a context and a dispatcher,
 * RewardsRemoteDataSourceFactory the banners' API holder over Retrofit.
 */
package factories

import android.content.Context
import app.rewards.RewardsTelemetry
import app.ui.base.ScreenInfo
import deviceinfo.DeviceInfoDataSource
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import rewards.RewardsBannerApi
import rewards.RewardsBannerRepository
import rewards.repository.RewardsBannerContext
import rewards2.RewardsBannerRefreshUseCase
import settings.PrefsStore

class PairedFactory(private val first: Provider<*>, private val second: Provider<*>, private val id: Int) : Provider<Any> {
    override fun get(): Any = when (id) {
        18 -> RewardsTelemetry(first.get() as ScreenInfo, second.get() as PrefsStore)
        22 -> RewardsBannerRefreshUseCase(first.get() as RewardsBannerContext, second.get() as CoroutineDispatcher)
        else -> throw AssertionError(id)
    }
}

class BoundFactory(private val context: Provider<*>, private val dispatcher: Provider<CoroutineDispatcher>) : Provider<DeviceInfoDataSource> {
    override fun get() = DeviceInfoDataSource(context.get() as Context, dispatcher.get())

    companion object {
        @JvmStatic
        fun create(context: Provider<*>, dispatcher: Provider<CoroutineDispatcher>) = BoundFactory(context, dispatcher)
    }
}

class RewardsRemoteDataSourceFactory(private val retrofit: Provider<Retrofit>) : Provider<RewardsBannerRepository> {
    override fun get() = RewardsBannerRepository(retrofit.get().create(RewardsBannerApi::class.java))

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>, dispatcher: Provider<CoroutineDispatcher>) = RewardsRemoteDataSourceFactory(retrofit)
    }
}
