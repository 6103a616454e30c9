/*
 * Holds the Branch key that the Application starts Branch with, for the code that asks Branch for
 * links later.
 */
package branch

class BranchHelper {
    companion object {
        @JvmStatic
        var branchKey: String? = null
    }
}
