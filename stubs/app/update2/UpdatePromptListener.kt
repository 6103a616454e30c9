/*
 * Stand-in for the app-update wrapper library's store of when the user last declined an update
 * (app.home.PromptDismissListener implements it): dismissedTime is that time in milliseconds, 0
 * when never, and onDismiss records a decline now. yt.k_2 reads it to space the prompts.
 */
package app.update2

interface UpdatePromptListener {
    val dismissedTime: Long

    fun onDismiss()
}
