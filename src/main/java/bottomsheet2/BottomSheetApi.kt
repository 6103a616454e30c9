/*
 * Declares a suspend request that returns bottom sheet DTOs from the user bottom-sheet path.
 */
package bottomsheet2

import ay.f_2
import com.valbeto.libraries.bottomsheetdelegate.data.BottomSheetDto

interface BottomSheetApi {

    @f_2("/api/1.0/user/bottom-sheet")
    suspend fun fetchBottomSheet(): List<BottomSheetDto>
}
