/*
 * The video summary screen's bindings from its storage module: the app's database and the video
 * feed, city and viewed-story tables, which the video feed's persistent store is made of.
 */
package providers

import app.city.CityDataDao
import app.videofeed.db.LanlaTroDao
import app.videofeed.db.VideoFeedDao2
import com.valbeto.libraries.appcoredatabase.AppCoreDatabase
import dagger.internal.Factory
import storage.StorageModule

class MeterConfigProvider(private val module: StorageModule) : Factory<AppCoreDatabase> {
    override fun get(): AppCoreDatabase = module.database.appCoreDatabase()
}

class MeterPrefsProvider(private val module: StorageModule) : Factory<VideoFeedDao2> {
    override fun get(): VideoFeedDao2 = module.database.videoFeedDao2()
}

class SubscriptionStatusProvider(private val module: StorageModule) : Factory<CityDataDao> {
    override fun get(): CityDataDao = module.database.cityDataDao()
}

class UserStatusProvider(private val module: StorageModule) : Factory<LanlaTroDao> {
    override fun get(): LanlaTroDao = module.database.lanlaTroDao()
}
