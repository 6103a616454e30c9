package app.offer.deps

import appinfo.IApp
import app.feedback2.FeedbackHelper
import app.postjob.flags.PostJobFlags
import auth3.AuthUidProvider
import deviceinfo.DeviceInfoDataSource
import dagger.Lazy

/**
 * A class that groups together the dependencies required by the subscription module.
 */
class OfferDependencies(
    val authUidProvider: AuthUidProvider,
    val appInfo: IApp<String, Int, Boolean, Float>,
    val feedbackHandler: Lazy<FeedbackHelper>,
    val mProfileSharedPref: Lazy<PostJobFlags>,
    val deviceInfoDataSource: DeviceInfoDataSource,
)
