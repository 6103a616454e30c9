package app.lorletra

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bhaskar.divyamarathi.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The first-use balloons carry their own hint */
@RunWith(RobolectricTestRunner::class)
class FtueBalloonTest {
    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theVideoIconBalloonCarriesItsHint() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val balloon = VideoIconBalloon().create(activity, activity)
        assertEquals(listOf(activity.getString(R.string.ftue_video_icon)), texts(balloon.getContentView()).map { it.toString() })
    }
}
