/*
 * Sends footer retries to the fragment view model's refresh, which reloads the QR info.
 */
package app.injection2

import com.valbeto.features.beldanor.ui.QrInfoFragment

class QrInfoRetryListener(private val fragment: QrInfoFragment) : QrInfoAdapter.RetryListener {
    override fun onRetry(): Unit = fragment.viewModel.refresh()
}
