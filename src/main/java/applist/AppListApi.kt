/*
 * Retrofit endpoint that fetches the device app list with a suspending GET request.
 */
package applist

import com.valbeto.libraries.prilavia.data.model.ApiAppListDTO
import retrofit2.http.GET

interface AppListApi {
    @GET("/api/1.0/static/prilavia/applist")
    suspend fun fetchAppList(): ApiAppListDTO
}
