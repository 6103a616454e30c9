/*
 * The failure of one file download, with the download client's error as its cause.
 */
package downloads

class DownloadException(message: String?, cause: Throwable? = null) : Exception(message, cause)
