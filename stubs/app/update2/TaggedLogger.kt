/*
 * Stand-in for Play Core's tagged logger: getTag gives the tag its lines are logged under, by
 * default the app-update prefix and the class's name.
 */
package app.update2

interface TaggedLogger {
    fun getTag(): String = "AUW:" + javaClass.simpleName
}
