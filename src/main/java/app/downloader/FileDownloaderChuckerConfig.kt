package app.downloader

/**
 * Chucker configuration for the file downloader.
 *
 * @property enableRequestInChucker whether downloader requests are shown in Chucker
 */
data class FileDownloaderChuckerConfig(val enableRequestInChucker: Boolean)
