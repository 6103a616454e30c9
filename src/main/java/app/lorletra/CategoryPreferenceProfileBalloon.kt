/*
 * Supplies a Balloon showing the ftue_category_preference_profile string at size 15; the TextForm
 * carrying that text is built first, then set on the Balloon.Builder.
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

class CategoryPreferenceProfileBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_category_preference_profile)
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
            // Only this value differs from BookmarkProfileBalloon's builder settings, which
            // otherwise match call for call.
            autoDismissDuration = 20000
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
