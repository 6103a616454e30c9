/*
 * Fits a free text into a tracking property: analytics keep a property value to 100 characters,
 * so a longer text is cut there, and a missing text stays null.
 */
package app.text

object TrackingText {
    private const val MAX_LENGTH = 100

    fun format(text: String?): String? = text?.take(MAX_LENGTH)
}
