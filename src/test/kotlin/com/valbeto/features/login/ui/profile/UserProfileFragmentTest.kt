/*
 * Opens edit profile by its link inside LocationScreens, after the server, the device and the app
 * are started, and reads the form's state through the fragment's viewModel. The main test fills
 * name, gender and date of birth, then saves. It checks the caller's result, the fields the server
 * stored and the tracking super properties, then opens the link again to see the values loaded.
 * The other tests check that a name typed just before a gender tap is kept, and that a picked
 * photo goes through the crop screen before its cropped bytes are uploaded.
 */
package com.valbeto.features.login.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import trackingsetup.TrackingManager
import java.io.File
import java.net.URI

/** Edit profile, opened by its deep link: the form is saved to the server and read back on the next visit */
@RunWith(RobolectricTestRunner::class)
class UserProfileFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * This one link is opened by every test, and again for the second visit.
     */
    private val link = "dbapp://userprofile/?source=Profile&skippable=false&loginSource=Profile&isFirstTimeLogin=false"

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    @Test
    fun theEditedProfileIsSavedAndReadBack() {
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
        val screens = LocationScreens(link)
        val fragment = screens.current() as UserProfileFragment
        val view = fragment.requireView()
        val save = view.findViewById<Button>(R.id.btn_update_profile)
        // The screen stays open, and save waits for both a name and a gender
        view.findViewById<EditText>(R.id.edit_text_name).setText("Asha")
        // The typed name reaches the view model asynchronously, so it is polled.
        screens.waitUntil { fragment.viewModel.profileState.value?.name == "Asha" }
        // A name alone must not close the activity or enable save.
        assertFalse(screens.activity.isFinishing)
        assertFalse(save.isEnabled)
        view.findViewById<Button>(R.id.btn_gender_female).performClick()
        screens.waitUntil { save.isEnabled }

        view.findViewById<android.view.View>(R.id.text_view_dob).performClick()
        screens.waitUntil { fragment.childFragmentManager.findFragmentByTag("DOB_PICKER")?.view != null }
        // The picker is a DialogFragment added under the tag DOB_PICKER in the profile fragment's
        // child manager.
        val picker = (fragment.childFragmentManager.findFragmentByTag("DOB_PICKER") as DialogFragment).requireView()
        // DatePicker months start at zero: (1990, 3, 12) is 12 April 1990, which the form keeps as
        // "12/04/1990".
        picker.findViewById<DatePicker>(R.id.dob_date_picker).updateDate(1990, 3, 12)
        picker.findViewById<android.view.View>(R.id.btn_done).performClick()
        screens.waitUntil { fragment.viewModel.profileState.value?.dob == "12/04/1990" }

        save.performClick()
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
        assertEquals("user_profile_success", screens.callerResult())
        // The server's user is looked up by the uid the app keeps in its auth preferences.
        val user = server.state.user(app.getCoreComponent().authPreferences().uid)!!
        assertEquals(JsonPrimitive("Asha"), user.store["name"])
        assertEquals(JsonPrimitive("Female"), user.store["gender"])
        assertEquals(JsonPrimitive("12/04/1990"), user.store["dob"])
        // The edit's event sets the profile as the user's properties
        screens.waitUntil { TrackingManager.trackingTrigger.mixPanelAPI.superProperties.optString("\$name") == "Asha" }

        // A second LocationScreens builds a fresh activity and opens the same link. The viewModel
        // must show the saved name and gender.
        val again = LocationScreens(link).current() as UserProfileFragment
        screens.waitUntil { again.viewModel.profileState.value?.name == "Asha" }
        assertEquals("Female", again.viewModel.profileState.value?.gender)
    }

    @Test
    fun aNameTypedRightBeforeTheGenderIsKept() {
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
        val fragment = LocationScreens(link).current() as UserProfileFragment
        val view = fragment.requireView()
        view.findViewById<EditText>(R.id.edit_text_name).setText("Ravi")
        view.findViewById<Button>(R.id.btn_gender_male).performClick()
        // A single idle, with no polling: the gender tap must not overwrite the name typed just
        // before it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ravi", fragment.viewModel.profileState.value?.name)
        assertEquals("Male", fragment.viewModel.profileState.value?.gender)
    }

    @Test
    fun aPickedPhotoIsCroppedAndUploaded() {
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
        val screens = LocationScreens(link)
        val photo = File(app.cacheDir, "picked.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The gallery hands back the picked image
        (screens.current() as UserProfileFragment).onActivityResult(1002, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The crop screen counts as ready only once its image view has a drawable from the decoded
        // file.
        screens.waitUntil { (screens.current() as? ProfileCropFragment)?.view?.findViewById<android.widget.ImageView>(R.id.cropped_image_view)?.drawable != null }
        screens.current()!!.requireView().findViewById<Button>(R.id.btn_crop).performClick()

        // The upload state is set on the profile screen after the crop returns to it.
        screens.waitUntil { (screens.current() as? UserProfileFragment)?.viewModel?.uploadState?.value != null }
        // A successful upload carries the URL, whose path is the key for the bytes in the server's
        // uploads.
        val url = ((screens.current() as UserProfileFragment).viewModel.uploadState.value as app.network.result.Result.Success).data
        // The square, cropped photo is what the server keeps
        val cropped = File(app.cacheDir, "Profile_tmp.jpg")
        // The uploaded bytes must equal the cropped file's bytes, not the original 40×30 picture.
        assertArrayEquals(cropped.readBytes(), server.state.uploads[URI(url).path])
        val bitmap = android.graphics.BitmapFactory.decodeFile(cropped.path)
        // The 40×30 picture is cropped to a 30×30 square, the size of its shorter side.
        assertEquals(30, bitmap.width)
        assertEquals(30, bitmap.height)
    }
}
