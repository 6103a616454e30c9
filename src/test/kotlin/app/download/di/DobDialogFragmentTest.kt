/*
 * Shows DobDialogFragment as a child of a host fragment. It checks that the dialog opens on the
 * date in its dob_value argument and reports the picked date to the parent through
 * DobSelectionListener. Dates go in and out as day/month/year strings, while DatePicker months
 * count from zero.
 */
package app.download.di

import android.os.Looper
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bhaskar.divyamarathi.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The date-of-birth picker as the edit-profile screen opens it, the screen hearing the picked date */
@RunWith(RobolectricTestRunner::class)
class DobDialogFragmentTest {
    /**
     * Collects each date it hears, so the test can check what the dialog sent back.
     */
    class ProfileScreen : Fragment(), DobDialogFragment.DobSelectionListener {
        val picked = mutableListOf<String>()
        override fun onDobSelected(dob: String) {
            picked += dob
        }
    }

    private fun open(dob: String): Pair<ProfileScreen, DobDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = ProfileScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val dialog = DobDialogFragment().apply { arguments = bundleOf("dob_value" to dob) }
        // Shown on the screen's child fragment manager, which makes the screen the dialog's parent
        // fragment and the one that receives the picked date.
        dialog.showNow(screen.childFragmentManager, "dob")
        return screen to dialog
    }

    @Test
    fun theStoredDateOpensAndThePickedOneComesBackPadded() {
        val (screen, dialog) = open("21/11/1988")
        val picker = dialog.requireView().findViewById<DatePicker>(R.id.dob_date_picker)
        // 21/11/1988 opens on month 10, which is November, because DatePicker months start at 0.
        assertEquals(listOf(1988, 10, 21), listOf(picker.year, picker.month, picker.dayOfMonth))
        // no later than three years before today
        val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -3) }
        assertTrue(picker.maxDate <= limit.timeInMillis)

        // Month 2 is March, so after Done the screen hears 05/03/1995, with day and month padded
        // to two digits.
        picker.updateDate(1995, 2, 5)
        dialog.requireView().findViewById<android.view.View>(R.id.btn_done).performClick()
        // Runs pending main-looper work before the heard dates are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("05/03/1995"), screen.picked)
    }

    @Test
    fun anUnreadableStoredDateOpensOnTheFirstOfJanuary1990() {
        val (_, dialog) = open("not a date")
        val picker = dialog.requireView().findViewById<DatePicker>(R.id.dob_date_picker)
        assertEquals(listOf(1990, 0, 1), listOf(picker.year, picker.month, picker.dayOfMonth))
    }
}
