/*
 * Supplies a Balloon showing the ftue_epaper_add_update_city string at size 15, wrapped in a
 * TextForm and set on a Balloon.Builder configured in one apply block.
 */
package app.lorletra

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.util2.TextForm
import com.bhaskar.divyamarathi.R
import com.skydoves.balloon.Balloon

class EpaperAddCityBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_epaper_add_update_city)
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
            // 5000 here where the profile balloons use 10000 or 20000; every other setting matches
            // those factories, and each create call returns a new Balloon.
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
