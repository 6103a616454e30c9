/*
 * Enqueues the user-config update worker using the view model's application context.
 */
package app.download.di

import com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorker

class HardRefreshUserConfigCoroutine(private val viewModel: UserProfileViewModel) {

    fun run() = UpdateUserConfigWorker.enqueue(viewModel.appContext)

}
