/*
 * Declares suspending remote calls for the user's category preferences. One reads the current
 * preferences, and the other sends an ApiSaveCategoryRequestDto as its annotated argument and
 * returns the saved result.
 */
package category.preference.remote

import androidx.annotation.WorkerThread
import ay.a_2
import ay.f_2
import ay.o_2
import com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto.ApiSaveCategoryRequestDto
import com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto.CategoriesPrefResponseDto
import com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto.SavedCategoryResponseDto

interface CysaTraApiService {

  @f_2("/api/1.0/user/prefs/cats")
  @WorkerThread
  suspend fun getCategoryPrefs(): CategoriesPrefResponseDto

  @o_2("api/1.0/user/prefs/cats")
  @WorkerThread
  suspend fun saveCategoryPrefs(@a_2 request: ApiSaveCategoryRequestDto): SavedCategoryResponseDto
}
