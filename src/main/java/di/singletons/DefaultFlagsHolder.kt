/*
 * Creates and holds a single default TrackingOptions instance.
 */
package di.singletons

import tracking.TrackingOptions

class DefaultFlagsHolder {
    val flags: TrackingOptions = TrackingOptions()
}
