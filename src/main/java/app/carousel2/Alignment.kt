/*
 * Two alignment choices, START and CENTER, with no extra data.
 */
package app.carousel2

enum class Alignment { START, CENTER }
