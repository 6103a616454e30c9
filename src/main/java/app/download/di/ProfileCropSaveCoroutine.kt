/*
 * Saves a cropped profile bitmap and hands its path back to the previous screen. The bitmap is
 * written to the fragment's temp file name on the IO dispatcher. Then, on the calling context, a
 * crop_success result carrying the file's absolute path is set, and the crop screen is popped.
 */
package app.download.di

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.valbeto.features.login.ui.profile.ProfileCropFragment
import com.theartofdev.edmodo.cropper.CropImageView
import filesystem.MediaFileUtils
import filesystem.getFileFromBitmap
import app.update.setNavigationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProfileCropSaveCoroutine(private val fragment: ProfileCropFragment, private val result: CropImageView.CropResult) {

    suspend fun run() {
        val contentUri = MediaFileUtils.mediaStoreUri
        val file = withContext(Dispatchers.IO) {
            getFileFromBitmap(fragment.requireContext(), result.bitmap, fragment.tempFileName)
        }
        fragment.setNavigationResult(bundleOf("navigation_result_key" to "crop_success", "crop_image_path" to file.absolutePath))
        fragment.findNavController().popBackStack()
    }

}
