/*
 * The podcast mini player's settings as remote config sets them: whether screenshots are blocked
 * while it plays.
 */
package config

class MiniPlayerConfig(val isScreenshotDisabled: Boolean)
