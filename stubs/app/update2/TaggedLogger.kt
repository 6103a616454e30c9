/*
 * Stand-in for Play Core's tagged logger: getTag gives the tag its lines are logged under.
 */
package app.update2

interface TaggedLogger {
    fun getTag(): String
}
