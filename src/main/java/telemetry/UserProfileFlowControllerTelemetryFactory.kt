/*
 * The user-profile flow controller's tech log (see injection.UserProfileFlowControllerViewModelFactory).
 */
package telemetry

import analytics.techlog.TechLogAnalytics
import javax.inject.Provider

/**
 * Holds no state, so the one instance in InstanceHolder serves every caller; each get still
 * returns a new TechLogAnalytics.
 */
class UserProfileFlowControllerTelemetryFactory : Provider<TechLogAnalytics> {
    override fun get() = TechLogAnalytics()

    object InstanceHolder {
        @JvmField
        val INSTANCE = UserProfileFlowControllerTelemetryFactory()
    }
}
