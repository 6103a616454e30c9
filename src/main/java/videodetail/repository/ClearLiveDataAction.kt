/*
 * Acts as a no-argument function that sets the refresh trigger back to null.
 */
package videodetail.repository

import androidx.lifecycle.MutableLiveData

/**
 * Clears the value held by the given refresh state.
 */
class ClearLiveDataAction(private val refreshState: MutableLiveData<Unit?>) : () -> Unit {
    override fun invoke() {
        refreshState.value = null
    }
}
