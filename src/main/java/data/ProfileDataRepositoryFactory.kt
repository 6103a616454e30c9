/*
 * The profile's own sources for the headless profile actions (see
 * app.categorygrid.ProfileSettingsModule): the user's id, the app's info, the feedback mail writer,
 * the profile preferences and the device info.
 */
package data

import app.feedback2.FeedbackHelper
import app.offer.deps.OfferDependencies
import app.postjob.flags.PostJobFlags
import appinfo.IApp
import auth3.AuthUidProvider
import dagger.internal.DoubleCheck
import deviceinfo.DeviceInfoDataSource
import javax.inject.Provider

/**
 * Provider of the profile's OfferDependencies. Nothing is cached here, so each get call builds a
 * new one.
 */
class ProfileDataRepositoryFactory(
    private val authUidProvider: Provider<AuthUidProvider>,
    private val appInfo: Provider<out IApp<String, Int, Boolean, Float>>,
    private val feedbackHelper: Provider<*>,
    private val profilePreferences: Provider<PostJobFlags>,
    private val deviceInfo: Provider<DeviceInfoDataSource>,
) : Provider<OfferDependencies> {
    /**
     * The user id, app info and device info are resolved at once. The feedback helper and the
     * preferences become DoubleCheck lazies, which are read on first use and then kept. The cast
     * is unchecked under erasure, so a provider of another type only fails where the helper is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get() = OfferDependencies(
        authUidProvider.get(),
        appInfo.get(),
        DoubleCheck.lazy(feedbackHelper as Provider<FeedbackHelper>),
        DoubleCheck.lazy(profilePreferences),
        deviceInfo.get(),
    )

    companion object {
        // Static entry for callers that expect create; it only forwards its arguments to the
        // constructor.
        @JvmStatic
        fun create(
            authUidProvider: Provider<AuthUidProvider>,
            appInfo: Provider<out IApp<String, Int, Boolean, Float>>,
            feedbackHelper: Provider<*>,
            profilePreferences: Provider<PostJobFlags>,
            deviceInfo: Provider<DeviceInfoDataSource>,
        ) = ProfileDataRepositoryFactory(authUidProvider, appInfo, feedbackHelper, profilePreferences, deviceInfo)
    }
}
