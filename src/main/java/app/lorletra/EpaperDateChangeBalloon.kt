/*
 * Supplies a Balloon showing the ftue_epaper_date_change string at size 15 via a TextForm, then
 * builds it from the Balloon.Builder settings below.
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

class EpaperDateChangeBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_epaper_date_change)
            textSize = 15f
            setTextColor(android.graphics.Color.WHITE)
        }

        val textBalloon = formBuilder.build()

        return Balloon.Builder(context).apply {
            setArrowSize(10)
            // 0.5f here rather than the 0.9f of EpaperAddCityBalloon, which otherwise has
            // identical builder settings, 5000 included.
            arrowPosition = 0.5f
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setPadding(12)
            setCornerRadius(8f)
            setBackgroundColor(android.graphics.Color.DKGRAY)
            textForm = textBalloon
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
