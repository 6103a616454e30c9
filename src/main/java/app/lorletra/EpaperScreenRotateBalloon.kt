/*
 * Supplies a Balloon showing the ftue_epaper_screen_rotate string at size 15 via a TextForm and a
 * Balloon.Builder configured in one apply block.
 */
package app.lorletra

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.util2.TextForm
import com.bhaskar.divyamarathi.R
import com.skydoves.balloon.Balloon

class EpaperScreenRotateBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_epaper_screen_rotate)
            textSize = 15f
            applyStyle()
        }

        val textBalloon = TextForm(formBuilder)

        // Settings match EpaperDateChangeBalloon exactly, so the two balloons differ only in their
        // text; lifecycleOwner passes through unchanged.
        return Balloon.Builder(context).apply {
            b()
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
