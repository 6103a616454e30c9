/*
 * Keeps the application context for sharing, plus a share-progress state that starts as false.
 * shareMediaImage is the code that updates it.
 */
package media.preview.listeners

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MediaPreviewImageViewModel(val appContext: Context) : ViewModel() {

    val uiStateLiveData = MutableLiveData(MediaPreviewImageUiState(false))
    val uiState: LiveData<MediaPreviewImageUiState> = uiStateLiveData
}
