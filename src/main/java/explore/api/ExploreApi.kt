/*
 * Retrofit interface that loads every explore category in one GET call, annotated for
 * worker-thread use.
 */
package explore.api

import androidx.annotation.WorkerThread
import retrofit2.http.GET
import com.valbeto.features.explore.data.dataSource.remote.ExploreDataDTO

interface ExploreApi {
    @GET("/api/2.0/lists/cats/all")
    @WorkerThread
    suspend fun getCategories(): ExploreDataDTO
}
