/*
 * Builds a 60-second countdown that ticks once a second, writes the remaining time into timerText,
 * and clears it when finished.
 */
package app.ui.dialogs

import android.os.CountDownTimer

@Suppress("ktlint:standard:function-naming")
internal inline fun ResendCountdownTimer(viewModel: OtpVerificationViewModel) =
    object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left are truncated: 59500 ms gives 59, shown as " (00:59)".
            val seconds = (millisUntilFinished / 1000).toInt()
            viewModel.timerText.value = " (00:${seconds.toString().padStart(2, '0')})"
        }

        override fun onFinish() {
            viewModel.timerText.value = ""
        }
    }
