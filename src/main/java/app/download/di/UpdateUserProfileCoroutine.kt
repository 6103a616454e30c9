/*
 * Builds a profile update from the form fields and the best available image link. It fires edit
 * tracking in a separate coroutine and republishes every result of the update use case as an
 * Event.
 */
package app.download.di

import androidx.lifecycle.viewModelScope
import event.Event
import app.update.unwrap
import kotlinx.coroutines.launch
import login.remote.UserProfileData

suspend fun UserProfileViewModel.updateUserProfileCoroutine(name: String, email: String, gender: String) {
  //the priority of image to use as profile image goes like this
  // uri of link set by user > url of profile pic fetched from server > null
  val imageLink = (uploadState.value?.unwrap() ?: mutableUserProfile.value?.pic)
  val userProfileData = UserProfileData(name, imageLink, email, gender)
  val isUserPhotoAvailable = !imageLink.isNullOrEmpty()
  viewModelScope.launch {
    // Runs in its own coroutine, so tracking never delays the collect below.
    trackProfileEditedCoroutine(name, isUserPhotoAvailable, email, gender, true)
  }
  updateUserUseCase.invoke(userProfileData).collect {
    mutableProfileUpdate.value = Event(it)
  }
}
