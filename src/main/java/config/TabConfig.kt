/*
 * The bottom tabs as remote config sets them: whether the video tab is hidden.
 */
package config

class TabConfig(val hideVideo: Boolean) {
    /** The same flag under the name LiveDataDispatcher reads it: the video tab's hint is posted while it is false */
    @JvmField
    val hasVideoTab: Boolean = hideVideo
}
