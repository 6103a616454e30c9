/*
 * Creates and holds a single default TrackingOptions instance.
 */
package di.singletons

import tracking.TrackingOptions

class DefaultFlagsHolder {
    val flags: TrackingOptions = TrackingOptions()

    /** The options under the name the consent screen reads them */
    val analyticsSettings: TrackingOptions get() = flags
}
