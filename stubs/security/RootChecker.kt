/*
 * Stand-in for the root-detection library's internals that R8 moved into the app (security.RootChecker):
 * whether a file stands on any of the given paths, and whether a binary stands in one of the
 * superuser folders. The served library (com.scottyab:rootbeer-lib) has no public form of these two.
 */
package security

import android.content.Context
import app.update.ResultUnwrapper
import java.io.File

class RootChecker(@Suppress("unused") private val context: Context) {

    fun containsRootPath(paths: MutableList<String>): Boolean = paths.any { File(it).exists() }

    companion object {
        @JvmStatic
        fun hasBinary(name: String): Boolean = ResultUnwrapper.superuserPaths().any { File(it, name).exists() }
    }
}
