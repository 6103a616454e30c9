/*
 * The two kinds of in-app update prompt: SOFT lets the user go on while the update downloads
 * (flexible), HARD blocks the app until it is installed (immediate).
 */
package app.analytics3

enum class AppUpdatePromptType {
    SOFT,
    HARD,
}
