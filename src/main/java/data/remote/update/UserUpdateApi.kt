/*
 * Declares a suspend call that sends an UpdateRequestDTO as the payload to the user update
 * endpoint path.
 */
package data.remote.update

import com.valbeto.data.dataSource.remote.UpdateRequestDTO
import retrofit2.http.POST
import retrofit2.http.Body

interface UserUpdateApi {
    @POST("/api/1.0/user/update")
    suspend fun updateUser(@Body updateRequest: UpdateRequestDTO)
}
