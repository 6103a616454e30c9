/*
 * Contract for supplying the fixed set of display strings a screen shows.
 */
package app.ui.text

interface TextResources {
    val title: String
    val subtitle: String
    val description: String
    val buttonText: String
    val footer: String
    val hint: String
    val action: String
}
