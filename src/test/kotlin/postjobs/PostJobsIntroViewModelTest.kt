package postjobs

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.result.Result
import app.ui.base.ScreenInfo
import com.valbeto.DBApplication
import job.data.JobRepository
import jobs.IsJobIntroScreenShownUseCase
import jobs.MarkJobIntroScreenShownUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import preferences.AppPreferences as AppDefaultPreferences
import screen.tracking.ScreenTracker

/** The post-jobs intro marks itself shown, which the login controller reads to skip it next time */
@RunWith(RobolectricTestRunner::class)
class PostJobsIntroViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Test
    fun theIntroIsMarkedShownOnce() {
        val repository = JobRepository(AppPreferences(AppDefaultPreferences(app)))
        val isShown = IsJobIntroScreenShownUseCase(repository, Dispatchers.IO)
        assertEquals(false, (runBlocking { isShown(Unit) } as Result.Success).data)

        val viewModel = PostJobsIntroViewModel(MarkJobIntroScreenShownUseCase(repository, Dispatchers.IO),
            ScreenTracker(ScreenInfo("Home", "Job Post Intro Screen", null)))
        viewModel.markJobIntroScreenShown()
        val end = System.currentTimeMillis() + 5_000
        while ((runBlocking { isShown(Unit) } as Result.Success).data != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, (runBlocking { isShown(Unit) } as Result.Success).data)
    }
}
