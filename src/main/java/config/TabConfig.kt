/*
 * The bottom tabs as remote config sets them: whether the video tab is hidden.
 */
package config

class TabConfig(val hideVideo: Boolean) {
    /** Whether the video tab is shown, as LiveDataDispatcher reads it: the video tab's hint is posted while it is true */
    @JvmField
    val hasVideoTab: Boolean = !hideVideo
}
