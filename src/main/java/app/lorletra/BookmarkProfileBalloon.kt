/*
 * Supplies a Balloon whose text is the ftue_bookmark_profile string at size 15, built from a
 * TextForm and a Balloon.Builder configured inside one apply block.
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

class BookmarkProfileBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val formBuilder = TextForm.Builder(context).apply {
            text = context.getString(R.string.ftue_bookmark_profile)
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
            autoDismissDuration = 10000
            arrowOrientation = ArrowOrientation.TOP
            setBalloonAnimation(BalloonAnimation.FADE)
            dismissWhenTouchOutside = true
            dismissWhenClicked = true
            setDismissWhenShowAgain(true)
            // lifecycleOwner is handed over exactly as received, so it may be null when the caller
            // supplies none.
            this.lifecycleOwner = lifecycleOwner
            setDismissWhenLifecycleOnPause(true)
        }.build()
    }
}
