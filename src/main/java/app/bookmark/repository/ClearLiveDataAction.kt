/*
 * Action that resets the wrapped MutableLiveData to null when invoked.
 */
package app.bookmark.repository

import androidx.lifecycle.MutableLiveData

class ClearLiveDataAction(
  private val liveData: MutableLiveData<Unit?>
): () -> Unit {
  override fun invoke() {
    liveData.value = null
  }
}
