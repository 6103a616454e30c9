/*
 * Groups the dispatcher, bottom sheet DAO and preferences that the refresh repository and time
 * lambdas use for local work.
 */
package bottomsheet2

import app.bottomsheet.data.BottomSheetDao
import kotlinx.coroutines.CoroutineDispatcher
import preferences.AppPreferences

class BottomSheetLocalDataSource(
    val dispatcher: CoroutineDispatcher,
    val bottomSheetDao: BottomSheetDao,
    val appDefaultSharedPreferences: AppPreferences,
)
