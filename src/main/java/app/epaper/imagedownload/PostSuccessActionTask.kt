/*
 * Runs the post-success actions for one edition, packing the constructor values into a
 * CurrentTimeRequestInfo.
 */
package app.epaper.imagedownload

import app.epaper.domain.CurrentTimeRequestInfo
import kotlinx.coroutines.flow.collect

class PostSuccessActionTask(
    private val viewModel: EpaperEditionViewModel,
    private val editionName: String,
    private val editionId: Int,
    private val navigatedFrom: String,
    private val cityId: String,
) {
    suspend fun run() {
        val params = CurrentTimeRequestInfo(editionName, editionId, navigatedFrom, cityId)
        val result = viewModel.postSuccessActions(params)
        // Collecting with no handler runs the flow only for its effects, and run returns once the
        // flow completes.
        result.collect()
    }
}
