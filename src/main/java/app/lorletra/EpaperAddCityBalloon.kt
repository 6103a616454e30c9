/*
 * Supplies a Balloon showing the ftue_epaper_add_update_city string at size 15, wrapped in a
 * TextForm and set on a Balloon.Builder configured in one apply block.
 */
package app.lorletra

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.TextForm
import com.bhaskar.divyamarathi.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

class EpaperAddCityBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_epaper_add_update_city)
            textSize = 15f
            setTextColor(android.graphics.Color.WHITE)
        }

        val textBalloon = formBuilder.build()

        return Balloon.Builder(context).apply {
            setArrowSize(10)
            arrowPosition = 0.9f
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setPadding(12)
            setCornerRadius(8f)
            setBackgroundColor(android.graphics.Color.DKGRAY)
            textForm = textBalloon
            // 5000 here where the profile balloons use 10000 or 20000; every other setting matches
            // those factories, and each create call returns a new Balloon.
            autoDismissDuration = 5000
            arrowOrientation = ArrowOrientation.TOP
            setBalloonAnimation(BalloonAnimation.FADE)
            dismissWhenTouchOutside = true
            dismissWhenClicked = true
            setDismissWhenShowAgain(true)
            this.lifecycleOwner = lifecycleOwner
            setDismissWhenLifecycleOnPause(true)
        }.build()
    }
}
