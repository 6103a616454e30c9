/*
 * Two launch origins: from a story or from a widget.
 */
package launchsource

enum class LaunchSource {
    STORY,
    WIDGET,
}
