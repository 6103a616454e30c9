/*
 * Pushes every edit of the name field into the view model's profile data. Only afterTextChanged
 * acts: it copies the current value with the new text as its first property and posts the copy.
 * LiveData delivers the posted value asynchronously on the main thread, and a null current value
 * is posted as null.
 */
package app.download.di

import android.text.Editable
import android.text.TextWatcher
import com.valbeto.features.login.ui.profile.UserProfileFragment

private class ProfileNameTextWatcher(private val fragment: UserProfileFragment) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            val viewModel = fragment.viewModel
            val name = editable.toString()
            val userProfileData = viewModel.mutableUserProfileData
            // replace only the name in the current profile data
            userProfileData.postValue(userProfileData.value?.copy(name))
        }
    }

}
