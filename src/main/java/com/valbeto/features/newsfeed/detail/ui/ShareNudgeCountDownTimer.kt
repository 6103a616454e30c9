/*
 * Counts down in one-second ticks and, when it finishes, posts the view model's share-nudge data.
 */
package com.valbeto.features.newsfeed.detail.ui

import android.os.CountDownTimer

internal class ShareNudgeCountDownTimer(
    private val viewModel: NewsDetailViewModel,
    time: Long,
) : CountDownTimer(time, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // shareNudgeData is read when the timer finishes, not when it is built.
        viewModel._shareNudgeLiveData.postValue(viewModel.shareNudgeData)
    }
}
