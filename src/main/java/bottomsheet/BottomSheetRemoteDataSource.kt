/*
 * The remote side of the bottom-sheet data: the API that the refresh repository fetches the sheets
 * from.
 */
package bottomsheet

import bottomsheet2.BottomSheetApi

class BottomSheetRemoteDataSource(val api: BottomSheetApi)
