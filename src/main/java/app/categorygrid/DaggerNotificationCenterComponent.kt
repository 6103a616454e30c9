/*
 * The notification centre's component, in the shape Dagger generates: made from the core
 * component, the application context and the screen's ScreenInfo, it injects the screen's view
 * model factory. Its one view model, NotificationCenterViewModel, is built by the shared switching
 * provider (di.factories.SwitchingProvider's last case) over the screen's NavigationWrapper, which
 * SingleDepProvider's last case makes from the ScreenInfo.
 */
package app.categorygrid

import android.content.Context
import androidx.lifecycle.ViewModel
import app.di4.ViewModelFactory
import app.notification5.NotificationCenterViewModel
import app.repo.SingleDepProvider
import app.ui.base.ScreenInfo
import com.valbeto.notificationcenter.ui.NotificationCenterFragment
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import di.factories.SwitchingProvider
import javax.inject.Provider

class DaggerNotificationCenterComponent private constructor(screenInfo: ScreenInfo) {
    private val telemetryProvider = DoubleCheck.provider(SingleDepProvider(InstanceFactory.create(screenInfo), 11))

    @Suppress("UNCHECKED_CAST")
    private val viewModelProvider = SwitchingProvider(telemetryProvider, 9) as Provider<ViewModel>

    fun inject(fragment: NotificationCenterFragment) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(NotificationCenterViewModel::class.java to viewModelProvider))
    }

    class Factory {
        @Suppress("UNUSED_PARAMETER")
        fun create(coreComponent: app.di4.AppComponent, context: Context, screenInfo: ScreenInfo) =
            DaggerNotificationCenterComponent(screenInfo)
    }

    companion object {
        @JvmStatic
        fun factory() = Factory()
    }
}
