/*
 * Declares a suspend call that sends an UpdateRequestDTO as the payload to the user update
 * endpoint path.
 */
package data.remote.update

import com.valbeto.data.dataSource.remote.UpdateRequestDTO
import httpapi.ApiEndpoint
import httpapi.ApiPayload

interface UserUpdateApi {
    @ApiEndpoint("/api/1.0/user/update")
    suspend fun updateUser(@ApiPayload updateRequest: UpdateRequestDTO)
}
