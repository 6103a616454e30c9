/*
 * Commands for a download, each tied to a file request id. Pause, Resume and Cancel default the id
 * to zero, and Idle carries no id.
 */
package app.epaper.domain

sealed class DownloadCommand {

  data class Retry(val fileRequestId: Int) : DownloadCommand()

  data class Pause(val fileRequestId: Int = 0) : DownloadCommand()

  data class Resume(val fileRequestId: Int = 0) : DownloadCommand()

  data class Cancel(val fileRequestId: Int = 0) : DownloadCommand()

  object Idle : DownloadCommand()
}
