/*
 * Screen surface that states drive: progress indicator, warning and error display, and ending the
 * flow.
 */
package app.update2

import androidx.appcompat.app.AppCompatActivity

interface UpdateView {

    val activity: AppCompatActivity

    fun showProgress()

    fun hideProgress()

    fun showWarning(warning: UpdateException)

    fun showError(error: UpdateException)

    fun finish()

    fun close()

    fun retry()

}
