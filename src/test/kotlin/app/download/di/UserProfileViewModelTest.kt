/*
 * Drives the profile view model end to end against an ApiServer started for the app. It builds the
 * view model through LoginComponent's factory, uploads a small photo file, then saves the form.
 * Order matters here. The server must start and onCreate must run before the component is built.
 * The upload must finish before the update, so that the saved picUrl can be the URL the upload
 * returned. Both steps are launched on the view model's own scope and awaited with runUntil on its
 * state.
 */
package app.download.di

import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.categorygrid.LoginComponent
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink5.UserProfileDeepLinkHandler
import app.login.domain.LoginScreenInfo
import app.network.result.Result
import app.ui.base.ScreenInfo
import com.valbeto.DBApplication
import coroutines.CoroutinesModule
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import com.valbeto.launcher.runUntil
import java.io.File
import java.net.URI

/** Edit profile: a cropped photo is uploaded, and the save posts the form with the photo's new URL */
@RunWith(RobolectricTestRunner::class)
class UserProfileViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun theUploadedPhotoIsSavedWithTheProfile() {
        server.startForApp()
        // Set before onCreate, so anything the start-up reads from ANDROID_ID sees this fixed
        // value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        app.onCreate()
        val screen = LoginScreenInfo(ScreenInfo("Profile", "Profile Details Screen", null), "Profile")
        val component = LoginComponent(
            UserProfileDeepLinkHandler(app, screen, null),
            app.provideCoreComponent(),
            CoroutinesModule(),
            DatabaseModule(AppContextModule(app), MigrationHolder(1)),
        )
        // A fresh ViewModelStore gives this test its own instance, built by the component's
        // factory.
        val viewModel = ViewModelProvider(ViewModelStore(), component.viewModelFactoryProvider.get())[UserProfileViewModel::class.java]
        val photo = File(app.cacheDir, "profile_crop.jpg").apply { writeBytes(byteArrayOf(-1, -40, 0, 13, 10, 13, 10, 7)) }

        viewModel.viewModelScope.launch { viewModel.uploadUserProfileCoroutine(photo) }
        runUntil { viewModel.uploadState.value != null }
        // uploadState stays null until the upload ends, and the cast fails if it ended in an
        // error. The server keys its uploads by the URL's path, so the stored bytes can be
        // compared with the file's.
        val url = (viewModel.uploadState.value as Result.Success).data
        assertArrayEquals(photo.readBytes(), server.state.uploads[URI(url).path])

        viewModel.viewModelScope.launch { viewModel.updateUserProfileCoroutine("Asha", "12/04/90", "Female") }
        // The update's flow gives Loading first
        runUntil { viewModel.profileUpdate.value?.peekContent() is Result.Success }
        // The upload's path names its user
        val user = server.state.user(URI(url).path.split("/")[2])!!
        // The server's user store holds fields as JSON values, so the expected values are wrapped
        // as JsonPrimitive.
        assertEquals(JsonPrimitive("Asha"), user.store["name"])
        assertEquals(JsonPrimitive(url), user.store["picUrl"])
    }
}
