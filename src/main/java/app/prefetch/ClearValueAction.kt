/*
 * Callable that sets the wrapped LiveData to null, so it must run on the main thread.
 */
package app.prefetch

import androidx.lifecycle.MutableLiveData

class ClearValueAction(val liveData: MutableLiveData<Unit?>): (() -> Unit) {
    override fun invoke() {
        liveData.value = null
    }
}
