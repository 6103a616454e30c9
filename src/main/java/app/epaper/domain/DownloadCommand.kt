/*
 * Commands for a download, each tied to a file request id. PAUSE, RESUME and CANCEL default the id
 * to zero, and Idle carries no id.
 */
package app.epaper.domain

sealed class DownloadCommand {

  data class RETRY(val fileRequestId: Int) : DownloadCommand()

  data class PAUSE(val fileRequestId: Int = 0) : DownloadCommand()

  data class RESUME(val fileRequestId: Int = 0) : DownloadCommand()

  data class CANCEL(val fileRequestId: Int = 0) : DownloadCommand()

  object Idle : DownloadCommand()
}
