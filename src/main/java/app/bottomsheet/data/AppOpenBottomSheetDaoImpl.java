/*
 * Room DAO for app-open bottom sheets. Each read binds its arguments into a pooled RoomSQLiteQuery
 * and passes a callable to CoroutinesRoom.execute, which runs it as a suspending call and resumes
 * the continuation with the result. The three adapters made in the constructor are shared by those
 * callables, and the replace operation runs inside withTransaction.
 */
package app.bottomsheet.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class AppOpenBottomSheetDaoImpl implements BottomSheetDao {
    public final RoomDatabase database;
    public final SheetInsertAdapter sheetInsertAdapter;
    public final StateInsertAdapter stateInsertAdapter;
    public final DeleteAllSheetsStatement deleteAllStatement;
    public final DeleteAllStatesStatement deleteAllStatesStatement;

    public AppOpenBottomSheetDaoImpl(RoomDatabase database) {
        this.database = database;
        this.sheetInsertAdapter = new SheetInsertAdapter(database);
        this.stateInsertAdapter = new StateInsertAdapter(database);
        this.deleteAllStatement = new DeleteAllSheetsStatement(database);
        this.deleteAllStatesStatement = new DeleteAllStatesStatement(database);
    }

    @Override
    public final Object getBottomSheetsForSession(String type, long appSession, long appVersion, long currentTime, Continuation continuation) {
        // A sheet qualifies when it has no state row or state 0, has the given type, its version
        // range holds appVersion, and its time window holds currentTime, where NULL means no
        // bound. A stored appSession of 4 passes at appSession 5 (4 + 1 <= 5) but not at 4, so the
        // sheet shows only from the following session on.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT A.* FROM app_open_bottom_sheet AS A LEFT JOIN bottom_sheet_state AS B ON A.id = B.id WHERE (B.state IS NULL or (B.state = 0)) AND A.type = ? AND A.appSession + 1 <= ? AND A.minAppVersion <= ? AND A.maxAppVersion >= ? AND (A.startTime IS NULL or A.startTime <= ?) AND (A.expiry IS NULL or A.expiry >= ?) ORDER BY A.autoId ASC", 6);
        acquire.bindString(1, type);
        acquire.bindLong(2, appSession);
        acquire.bindLong(3, appVersion);
        // The same version fills both bounds. With appVersion 120, a sheet ranging from 100 to 120
        // matches and one starting at 121 does not.
        acquire.bindLong(4, appVersion);
        acquire.bindLong(5, currentTime);
        acquire.bindLong(6, currentTime);
        // The true flag makes Room run the read in a transaction, and GetActiveSheetsCallable also
        // opens one itself.
        return CoroutinesRoom.execute(this.database, true, new GetActiveSheetsCallable(this, acquire), continuation);
    }

    @Override
    public final Object getBottomSheetsForVersion(String type, long appVersion, long currentTime, Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT A.* FROM app_open_bottom_sheet AS A LEFT JOIN bottom_sheet_state AS B ON A.id = B.id WHERE (B.state IS NULL or (B.state = 0)) AND A.type = ? AND A.minAppVersion <= ? AND A.maxAppVersion >= ? AND (A.startTime IS NULL or A.startTime <= ?) AND (A.expiry IS NULL or A.expiry >= ?) ORDER BY A.autoId ASC", 5);
        acquire.bindString(1, type);
        acquire.bindLong(2, appVersion);
        acquire.bindLong(3, appVersion);
        acquire.bindLong(4, currentTime);
        acquire.bindLong(5, currentTime);
        return CoroutinesRoom.execute(this.database, true, new GetGlobalSheetsCallable(this, acquire), continuation);
    }

    @Override
    public final Object clearAllBottomSheets(ArrayList list, Continuation continuation) {
        // clearAndInsertBottomSheetData receives the list inside one Room transaction, so all its
        // steps commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new ReplaceAllSheetsFunction(this, list), continuation);
    }

    @Override
    public final Object getBottomSheetById(String str, Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM app_open_bottom_sheet WHERE id = ?", 1);
        // A null id binds NULL, and id = NULL is never true in SQL, so the lookup finds no row and
        // yields null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.database, false, new FindByIdCallable(this, acquire), continuation);
    }

    @Override
    public final Object insertBottomSheets(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertSheetsCallable(this, list), continuation);
    }

    @Override
    public final Object insertBottomSheetStates(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertStatesCallable(this, list), continuation);
    }

    public final Object deleteAllSheets(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllSheetsCallable(this), continuation);
    }

    @Override
    public final Object deleteAllBottomSheetStates(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllStatesCallable(this), continuation);
    }
}
