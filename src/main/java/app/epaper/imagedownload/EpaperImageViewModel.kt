/*
 * Holds the use cases and observable state that the e-paper image tasks share. The tasks write
 * mutableBitmap and mutableUiState, and the UI reads them through the read-only bitmap and uiState
 * views.
 */
package app.epaper.imagedownload

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.epaper.domain.EpaperPageFetchUseCase
import app.epaper.domain.GetEpaperImageUseCase
import app.epaper.domain.ImageDownloadUseCase
import app.epaper.filepath.EpaperImageFilePathProvider
import app.epaper.domain.PageRequestControllerUseCase
import app.epaper.prefs.EpaperCityVersionHolder
import app.imageloader.Size
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EpaperImageViewModel(
    val imageDownloadUseCase: ImageDownloadUseCase,
    val epaperImageFilePathProvider: EpaperImageFilePathProvider,
    val getEpaperImageUseCase: GetEpaperImageUseCase,
    val epaperImageDownloadUseCase: EpaperPageFetchUseCase,
    val epaperImageDownloadHandlerUseCase: PageRequestControllerUseCase,
    val epaperAppSessionProps: EpaperCityVersionHolder,
) : ViewModel() {
    val mutableBitmap = MutableLiveData<Bitmap>()
    val bitmap: LiveData<Bitmap> = mutableBitmap
    var retryJob: Job? = null
    /**
     * Set by DownloadEpaperImageTask when a download is added and read by RetryDownloadingTask; it
     * stays 0 until a download is added.
     */
    var currentEditionId = 0
    val mutableUiState = MutableLiveData<EpaperImageUiState>()
    val uiState: LiveData<EpaperImageUiState> = mutableUiState

    /** The crop screen's page: the copy the reader stored for it, else downloaded at the given size, into bitmap */
    fun loadImage(editionId: Int, imageUrl: String, name: String, type: String, id: Int, request: Size) {
        viewModelScope.launch { LoadDownloadedImageTask(this@EpaperImageViewModel, editionId, name, type, id, imageUrl, request).run() }
    }
}
