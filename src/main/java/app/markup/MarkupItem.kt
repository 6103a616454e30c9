/*
 * Base for markup items, each carrying a start and end position.
 */
package app.markup

interface MarkupItem{
    val start: Int
    val end: Int
}
