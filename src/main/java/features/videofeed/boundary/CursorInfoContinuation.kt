/*
 * Copies the stored video detail paging state (previous and next cursors plus the end and start
 * flags) into a CursorInfoEntity; the result is never null despite the nullable return type.
 */
package features.videofeed.boundary

import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity

class CursorInfoContinuation(private val boundaryCallback: VideoDetailBoundaryCallback) {
    fun getCursorInfo(): CursorInfoEntity? {
        val cursorInfo= boundaryCallback.localDataSource.videoDetailPrefs
        return CursorInfoEntity(cursorInfo.prevCursor,cursorInfo.nextCursor,cursorInfo.isEndReached,cursorInfo.isStartReached)
    }
}
