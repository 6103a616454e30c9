/*
 * ViewModel that only holds a TechLogger and has no other behaviour.
 */
package bookmark.viewmodel

import androidx.lifecycle.ViewModel
import app.singleton.TechLogger

class BookmarkViewModel(val bookmarkControllerTelemetry: TechLogger) : ViewModel() {
    /** The controller's tech log, as BookmarkLoginFlowController reads it */
    val telemetry get() = bookmarkControllerTelemetry
}
