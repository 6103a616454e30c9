/*
 * Callable that writes the given flag into the wrapped LiveData, so it must run on the main
 * thread.
 */
package app.prefetch

import androidx.lifecycle.MutableLiveData

class SetBooleanLiveAction(val liveData: MutableLiveData<Boolean>): (Boolean) -> Unit {
    override fun invoke(isShowing: Boolean) {
        liveData.value=isShowing
    }
}
