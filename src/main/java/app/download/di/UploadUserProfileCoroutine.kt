/*
 * Uploads an image file; its result becomes the profile update's preferred image source.
 */
package app.download.di

import storage.FileHolder
import java.io.File

internal suspend fun UserProfileViewModel.uploadUserProfileCoroutine(file: File) {
  mutableUploadState.value = uploadImageFileUseCase.invoke(FileHolder(file))
}
