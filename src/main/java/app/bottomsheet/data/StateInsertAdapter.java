/*
 * Writes BottomSheetStateEntity rows into bottom_sheet_state with insert-or-replace, so a
 * conflicting row is overwritten rather than raising an error.
 */
package app.bottomsheet.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.bottomsheet.BottomSheetStateEntity;

public final class StateInsertAdapter extends EntityInsertionAdapter<BottomSheetStateEntity> {
    public StateInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `bottom_sheet_state` (`id`,`state`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, BottomSheetStateEntity bottomSheetStateEntity) {
        if (bottomSheetStateEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, bottomSheetStateEntity.id);
        }
        // The DAO's sheet queries accept only a missing state or state 0, so storing any other
        // value, such as 1, hides that sheet from both queries.
        supportSQLiteStatement.bindLong(2, bottomSheetStateEntity.state);
    }
}
