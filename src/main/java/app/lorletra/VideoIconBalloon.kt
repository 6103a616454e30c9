/*
 * Supplies a Balloon showing the ftue_video_icon string at size 15 via a TextForm, built from the
 * Balloon.Builder settings below.
 */
package app.lorletra

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.util2.TextForm
import com.bhaskar.divyamarathi.R
import com.skydoves.balloon.Balloon

class VideoIconBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_video_icon)
            textSize = 15f
            applyStyle()
        }

        val textBalloon = TextForm(formBuilder)

        return Balloon.Builder(context).apply {
            b()
            j = 0.5f
            g()
            h()
            i()
            f()
            e()
            u = textBalloon
            C = 20000
            // The only factory here giving m the value 1 instead of 2, paired with 20000 and 0.5f.
            m = 1
            c()
            A = true
            z = true
            d()
            D = lifecycleOwner
            a()
        }.a()
    }
}
