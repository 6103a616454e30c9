/*
 * Declares one suspending request that takes a full url, a request time and two header choices,
 * and returns optional text.
 */
package app.alrera.data

import ay.f_2
import ay.t_2
import ay.x_2
import ay.y_2
import auth3.AuthRequirement
import auth3.DefaultHeaderType

interface NonDBApisTrackingApiService {
    @f_2
    suspend fun fetchSampleData(
        @y_2 url: String,
        @t_2("requesttime") requesttime: Long,
        @x_2 authRequirement: AuthRequirement,
        @x_2 type: DefaultHeaderType
    ): String?
}
