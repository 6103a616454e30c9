/*
 * Holds the state of a profile details screen in LiveData: the fetched profile, the edited form
 * data, the image upload result and the update result. The init block logs a screen view and then
 * starts the profile fetch. Package extension functions write the internal mutable fields, which
 * is why those fields are internal. profileResult merges the two profile sources and reports
 * whether both name and gender are filled.
 */
package app.download.di

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import event.Event
import app.login.domain.GetUserProfileUseCase
import app.login.domain.UpdateProfileUseCase
import app.date.DisplayDateFormatter
import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.UserProfileDTO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.remote.UserProfileData
import network.ApiClient
import upload.UploadImageFileUseCase
import java.text.ParseException
import java.util.Date

class UserProfileViewModel(
  internal val updateUserUseCase: UpdateProfileUseCase,
  internal val getUserProfileUseCase: GetUserProfileUseCase,
  private val displayDateFormatter: DisplayDateFormatter,
  internal val uploadImageFileUseCase: UploadImageFileUseCase,
  val telemetry: ApiClient,
  internal val appContext: Context,
) : ViewModel() {
  internal val mutableProfileUpdate = MutableLiveData<Event<Result<UserProfileDTO>>>()
  val profileUpdate: MutableLiveData<Event<Result<UserProfileDTO>>> = mutableProfileUpdate

  /**
   * Null until an upload finishes; updateUserProfileCoroutine prefers its unwrapped value over the
   * fetched pic.
   */
  internal val mutableUploadState = MutableLiveData<Result<String>>()
  val uploadState: MutableLiveData<Result<String>> = mutableUploadState

  /**
   * Profile fetched from the server; its pic is the image fallback when there is no upload result.
   */
  @JvmField internal val mutableUserProfile = MutableLiveData<UserProfileData>()

  /**
   * Starts with all four fields null, so profileResult first yields Event(false) until a name and
   * gender arrive.
   */
  @JvmField internal val mutableUserProfileData = MutableLiveData(
    UserProfileData(null, null, null, null),
  )

  /**
   * Drops repeated emissions of an equal value, so it depends on how UserProfileData defines
   * equality.
   */
  val distinctUserProfile: LiveData<UserProfileData> = mutableUserProfileData.distinctUntilChanged()

  // Emits whenever either the fetched profile or the edited profile data changes
  val profileResult: LiveData<Event<Boolean>> = MediatorLiveData<UserProfileData>().apply {
    addSource(mutableUserProfile) {
      value = it
    }
    addSource(mutableUserProfileData) {
      value = it
    }
  }.switchMap {
    // Whichever source changed last decides. For example, username "A" with an empty gender gives
    // Event(false). Email and image are never checked.
    if (it.username.isNullOrEmpty() || it.gender.isNullOrEmpty()) {
      MutableLiveData(Event(false))
    } else {
      MutableLiveData(Event(true))
    }
  }

  init {
    val loginSourceInfo = telemetry.loginSourceInfo
    val screenInfo = loginSourceInfo.screenInfo
    // Tags the screen-view event with the previous screen, section and login source. It sends it
    // with Firebase off and Comscore on; copy leaves the shared dispatcher config unchanged.
    telemetry.trackEvent(
      "Post Login Flow: Profile Details Screen",
      mapOf(
        "Source" to screenInfo.previousScreen,
        "Source Section" to screenInfo.section,
        "Login Source" to loginSourceInfo.loginSource,
      ),
      null,
      null,
      telemetry.trackingConfig.copy(firebase = false, comscore = true),
    )

    // The profile fetch starts as soon as the view model exists and is cancelled with
    // viewModelScope.
    viewModelScope.launch {
      getUserProfileCoroutine()
    }
  }

  /** The form's profile data as the edit screen writes it (the picked date of birth) */
  val profileState: MutableLiveData<UserProfileData> get() = mutableUserProfileData

  /** Replaces the name in the form's profile data */
  fun updateName(name: String) {
    mutableUserProfileData.value = mutableUserProfileData.value?.copy(name = name)
  }

  /** Replaces the gender in the form's profile data: 1 female, 2 male, any other value other */
  fun updateGender(gender: Int) {
    val name = when (gender) {
      1 -> "Female"
      2 -> "Male"
      else -> "Other"
    }
    mutableUserProfileData.value = mutableUserProfileData.value?.copy(gender = name)
  }

  /** Saves the form's name, date of birth and gender with the uploaded or fetched photo */
  fun postUpdateProfile() {
    val form = mutableUserProfileData.value
    viewModelScope.launch {
      updateUserProfileCoroutine(form?.name.orEmpty(), form?.dob.orEmpty(), form?.gender.orEmpty())
    }
  }

  /** Uploads the cropped photo; its URL becomes the photo that the next save sends */
  suspend fun performUpload(file: java.io.File) = uploadUserProfileCoroutine(file)

  /**
   * Unlike the screen-view event, this uses currentScreen as Source and adds the skip mode, which
   * may be null.
   */
  fun logFlowSkipped(mode: String?) {
    val loginSourceInfo = telemetry.loginSourceInfo
    val screenInfo = loginSourceInfo.screenInfo
    telemetry.trackEvent(
      "Post Login Flow Skipped",
      mapOf(
        "Source" to screenInfo.currentScreen,
        "Source Section" to screenInfo.section,
        "Login Source" to loginSourceInfo.loginSource,
        "Mode" to mode,
      ),
      null,
      null,
      telemetry.trackingConfig.copy(firebase = false, comscore = true),
    )
  }

  /**
   * Null or blank input returns null without calling the formatter; parsing runs on the
   * formatter's own dispatcher.
   */
  /** The date of birth as the profile stores it, or null */
  suspend fun convertDobToDate(dob: String?): Date? = parseDate(dob)

  suspend fun parseDate(updatedDate: String?): Date? = if (updatedDate.isNullOrBlank()) {
    null
  } else {
    try {
      withContext(displayDateFormatter.dispatcher) {
        displayDateFormatter.parse(updatedDate)
      }
    } catch (e: ParseException) {
      null
    }
  }
}
