/*
 * Wraps an observer so it handles only one value: onChanged forwards the value, then unregisters
 * this wrapper from the given LiveData.
 */
package app.ui.resizabletext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.download.di.ShareNudgeObserver

public class SingleShotObserver(
    liveData: MutableLiveData<Any?>,
    observer: ShareNudgeObserver,
) : Observer<Any?> {
    private val observer: Observer<Any?> = observer
    private val liveData: LiveData<Any?> = liveData

    override fun onChanged(t: Any?) {
        observer.onChanged(t)
        liveData.removeObserver(this)
    }
}
