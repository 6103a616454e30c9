/*
 * Reads the impression-logging minimum visible interval and sample rate from NotificationHelper
 * config once, at construction.
 */
package tracking2

import app.core.NotificationHelper
import app.support.DeepLinks

internal class ImpressionConfig {
    var intervalMillis: Long =
        NotificationHelper.getConfigValue(DeepLinks.impressionLogMinVisibleTimeKey) as Long

    var sampleRate: Float = NotificationHelper.getConfigValue(DeepLinks.impressionHeightKey) as Float
}
