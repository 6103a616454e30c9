/*
 * The bottom tabs as remote config sets them: whether the video tab is hidden.
 */
package config

class TabConfig(val hideVideo: Boolean) {
    @JvmField
    val hasVideoTab: Boolean = !hideVideo
}
