/*
 * The consent screen's tracking options holder, one for the process.
 */
package gdprtracking

import di.singletons.DefaultFlagsHolder
import javax.inject.Provider

class GdprTrackerFactory private constructor() : Provider<DefaultFlagsHolder> {
    override fun get() = holder

    object InstanceHolder {
        @JvmField
        val INSTANCE = GdprTrackerFactory()
    }

    private companion object {
        val holder = DefaultFlagsHolder()
    }
}
