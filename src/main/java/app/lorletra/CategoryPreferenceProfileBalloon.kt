/*
 * Supplies a Balloon showing the ftue_category_preference_profile string at size 15; the TextForm
 * carrying that text is built first, then set on the Balloon.Builder.
 */
package app.lorletra

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.util2.TextForm
import com.bhaskar.divyamarathi.R
import com.skydoves.balloon.Balloon

class CategoryPreferenceProfileBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_category_preference_profile)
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
            // Only this value differs from BookmarkProfileBalloon's builder settings, which
            // otherwise match call for call.
            C = 20000
            m = 2
            c()
            A = true
            z = true
            d()
            D = lifecycleOwner
            a()
        }.a()
    }
}
