/*
 * Declares suspending remote calls for the user's category preferences. One reads the current
 * preferences, and the other sends an ApiSaveCategoryRequestDto as its annotated argument and
 * returns the saved result.
 */
package category.preference.remote

import androidx.annotation.WorkerThread
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto.ApiSaveCategoryRequestDto
import com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto.CategoriesPrefResponseDto
import com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto.SavedCategoryResponseDto

interface CysaTraApiService {

  @GET("/api/1.0/user/prefs/cats")
  @WorkerThread
  suspend fun getCategoryPrefs(): CategoriesPrefResponseDto

  @POST("api/1.0/user/prefs/cats")
  @WorkerThread
  suspend fun saveCategoryPrefs(@Body request: ApiSaveCategoryRequestDto): SavedCategoryResponseDto
}
