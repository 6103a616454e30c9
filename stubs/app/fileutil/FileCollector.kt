/*
 * Stand-in for commons-io's private file collector that listFiles inlined: adds to files every file
 * under directory that filter accepts, going into the subdirectories it accepts. Works through
 * commons-io's public FileUtils.listFiles.
 */
package app.fileutil

import java.io.File
import org.apache.commons.io.FileUtils
import org.apache.commons.io.filefilter.IOFileFilter

object FileCollector {
    fun collectFiles(files: MutableCollection<File>, directory: File, filter: IOFileFilter) {
        files.addAll(FileUtils.listFiles(directory, filter, filter))
    }
}
