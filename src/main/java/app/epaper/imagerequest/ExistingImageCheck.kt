/*
 * Looks for the image on the local filesystem and returns the same path on success. A missing file
 * gives a DataNotFoundException error.
 */
package app.epaper.imagerequest

import app.network.result.DataNotFoundException
import app.network.result.Result
import java.io.File

class ExistingImageCheck(private val path: String) {

    fun execute() : Result<String> {
        val file = File(path)
        return if (file.exists()) {
            Result.Success(path)
        } else {
            Result.Error(DataNotFoundException("image doesn't exist at path $path"))
        }
    }
}
