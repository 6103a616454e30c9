/*
 * Supplies a Balloon showing the ftue_category_preference_tab string at size 15 through a
 * TextForm, configured on a Balloon.Builder and built anew on each create call.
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

class CategoryPreferenceTabBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_category_preference_tab)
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
            autoDismissDuration = 20000
            arrowOrientation = ArrowOrientation.TOP
            // Setting arrowPositionRules is the one step absent from CategoryPreferenceProfileBalloon, whose
            // other settings, 20000 included, are the same.
            arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
            setBalloonAnimation(BalloonAnimation.FADE)
            dismissWhenTouchOutside = true
            dismissWhenClicked = true
            setDismissWhenShowAgain(true)
            this.lifecycleOwner = lifecycleOwner
            setDismissWhenLifecycleOnPause(true)
        }.build()
    }
}
