/*
 * Supplies a Balloon showing the ftue_epaper_date_change string at size 15 via a TextForm, then
 * builds it from the Balloon.Builder settings below.
 */
package app.lorletra

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.util2.TextForm
import com.bhaskar.divyamarathi.R
import com.skydoves.balloon.Balloon

class EpaperDateChangeBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_epaper_date_change)
            textSize = 15f
            applyStyle()
        }

        val textBalloon = TextForm(formBuilder)

        return Balloon.Builder(context).apply {
            b()
            // 0.5f here rather than the 0.9f of EpaperAddCityBalloon, which otherwise has
            // identical builder settings, 5000 included.
            j = 0.5f
            g()
            h()
            i()
            f()
            e()
            u = textBalloon
            C = 5000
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
