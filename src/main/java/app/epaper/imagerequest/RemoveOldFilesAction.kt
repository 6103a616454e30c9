/*
 * Deletes the files that the age filter selects in directoryPath and asks the downloader to remove
 * the matching "epaper_img_" entry once for each UTC day on which they were modified. A missing
 * directory returns without doing anything. A path that exists but is not a directory throws
 * IllegalArgumentException.
 */
package app.epaper.imagerequest

import android.support.v4.media.f_2
import android.util.Log
import androidx.concurrent.futures.d_2
import org.apache.commons.io.filefilter.AgeFileFilter as AgeFilter
import org.apache.commons.io.filefilter.AndFileFilter as AndFilter
import app.filefilter.NotDirectoryFilter
import org.apache.commons.io.filefilter.OrFileFilter as OrFilter
import org.apache.commons.io.filefilter.FalseFileFilter as RejectAllFilter
import app.fileutil.FileCollector
import timber.log.Timber
import java.io.File
import java.util.LinkedList

suspend fun removeOldFiles(directoryPath: String, handler: ImageRequestHandler) {
    val cutoff = System.currentTimeMillis() - 172800000 // 2 days
    val directory = File(directoryPath)
    // Existence is checked before the directory check, so only an existing non-directory path
    // throws.
    if (!directory.exists()) {
        return
    }
    val ageFilter = AgeFilter(cutoff)
    if (!directory.isDirectory) {
        throw IllegalArgumentException("Parameter 'directory' is not a directory")
    }
    // Collect the files of the directory that pass the age filter
    val notDirectoryFilter = NotDirectoryFilter()
    val fileFilter = AndFilter(ageFilter, notDirectoryFilter)
    val dirFilter = RejectAllFilter.INSTANCE
    val listFiles = LinkedList<File>()
    FileCollector.collectFiles(listFiles, directory, OrFilter(fileFilter, dirFilter))
    // This set holds the day-start values already passed to removeFile, so each day triggers only
    // one removal.
    val keptTimestamps = mutableSetOf<Long>()
    
    listFiles.forEach { file ->
        if (file is File) {
            // Files modified at different times on the same UTC day map to the same value. For
            // example, files changed at 08:00 and 20:00 both give that day's start in seconds. The
            // second file skips removeFile but is still deleted.
            val lastModified = ImageRequestHandler.toUtcDayStartSeconds(file.lastModified())
            if (!keptTimestamps.contains(lastModified)) {
                keptTimestamps.add(lastModified)
                handler.downloader.removeFile(d_2.a("epaper_img_", lastModified))
            }
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, f_2.b("Epaper : deleted file path: ", file.absolutePath))
            }
            file.delete()
        }
    }
}
