/*
 * Asks the view model to convert a null date of birth into a Date.
 */
package app.download.di

import java.util.Date

private class ConvertDobToDateContinuation(private val viewModel: UserProfileViewModel) {

    suspend fun run(): Date? = viewModel.convertDobToDate(null)

}
