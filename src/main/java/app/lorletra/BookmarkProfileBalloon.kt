/*
 * Supplies a Balloon whose text is the ftue_bookmark_profile string at size 15, built from a
 * TextForm and a Balloon.Builder configured inside one apply block.
 */
package app.lorletra

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.util2.TextForm
import com.bhaskar.divyamarathi.R
import com.skydoves.balloon.Balloon

class BookmarkProfileBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_bookmark_profile)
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
            C = 10000
            m = 2
            c()
            A = true
            z = true
            d()
            // lifecycleOwner is handed over exactly as received, so it may be null when the caller
            // supplies none.
            D = lifecycleOwner
            a()
        }.a()
    }
}
