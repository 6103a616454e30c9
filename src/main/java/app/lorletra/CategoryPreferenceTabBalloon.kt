/*
 * Supplies a Balloon showing the ftue_category_preference_tab string at size 15 through a
 * TextForm, configured on a Balloon.Builder and built anew on each create call.
 */
package app.lorletra

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.util2.TextForm
import com.bhaskar.divyamarathi.R
import com.skydoves.balloon.Balloon

class CategoryPreferenceTabBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_category_preference_tab)
            textSize = 15f
            applyStyle()
        }

        val textBalloon = TextForm(formBuilder)

        return Balloon.Builder(context).apply {
            b()
            j = 0.9f
            g()
            h()
            i()
            f()
            e()
            u = textBalloon
            C = 20000
            m = 2
            // Assigning l is the one step absent from CategoryPreferenceProfileBalloon, whose
            // other settings, 20000 included, are the same.
            l = 2
            c()
            A = true
            z = true
            d()
            D = lifecycleOwner
            a()
        }.a()
    }
}
