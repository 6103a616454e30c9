package app.offer.deps

import app.common.IApp
import app.feedback2.FeedbackHelper
import app.postjob.flags.PostJobFlags
import auth3.AuthUidProvider
import deviceinfo.DeviceInfoDataSource
import vu.a_2

/**
 * A class that groups together the dependencies required by the subscription module.
 */
class OfferDependencies(
    val authUidProvider: AuthUidProvider,
    val appInfo: IApp<String, Int, Boolean, Float>,
    val feedbackHandler: a_2<FeedbackHelper>,
    val mProfileSharedPref: a_2<PostJobFlags>,
    val deviceInfoDataSource: DeviceInfoDataSource,
)
