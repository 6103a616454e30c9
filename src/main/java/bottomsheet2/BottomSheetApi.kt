/*
 * Declares a suspend request that returns bottom sheet DTOs from the user bottom-sheet path.
 */
package bottomsheet2

import retrofit2.http.GET
import com.valbeto.libraries.bottomsheetdelegate.data.BottomSheetDto

interface BottomSheetApi {

    @GET("/api/1.0/user/bottom-sheet")
    suspend fun fetchBottomSheet(): List<BottomSheetDto>
}
