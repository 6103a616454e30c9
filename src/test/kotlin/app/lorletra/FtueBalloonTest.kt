/*
 * Builds VideoIconBalloon against a set-up AppCompatActivity. The texts found in its content view
 * must be exactly the ftue_video_icon string.
 */
package app.lorletra

import androidx.appcompat.app.AppCompatActivity
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The first-use balloons carry their own hint */
@RunWith(RobolectricTestRunner::class)
class FtueBalloonTest {
    @Test
    fun theVideoIconBalloonCarriesItsHint() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The AppCompat theme is set on the activity before the balloon is created from it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val balloon = VideoIconBalloon().create(activity, activity)
        // Comparing whole lists also fails if the content shows any extra text.
        assertEquals(listOf(activity.getString(R.string.ftue_video_icon)), texts(balloon.getContentView()))
    }
}
