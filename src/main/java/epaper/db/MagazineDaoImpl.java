/*
 * Room data-access code for the magazineinfo table. replaceAll swaps the table's whole contents,
 * clearAll and insertAll each run in their own transaction, and getAllMagazines exposes a Flow
 * that runs the query again whenever the table is written. The delete and insert statement objects
 * are built once in the constructor and reused on every call. Inside replaceAll, the transactions
 * opened by clearAll and insertAll nest within the outer one, so the delete and the inserts commit
 * together.
 */
package epaper.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.epaper.commons.share.ShareInfo;
import com.valbeto.epaper.magazine.data.MagazineInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MagazineDaoImpl implements MagazineDao {
    public final  RoomDatabase __db;

    public final MagazineInfoInsertAdapter __insertAdapter;

    public final MagazineInfoDeleteStatement __deleteAdapter;

    public MagazineDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapter = new MagazineInfoInsertAdapter(__db);
        this.__deleteAdapter = new MagazineInfoDeleteStatement(__db);
    }

    // Clears the table and inserts the given list in one transaction.
    @Override
    public void replaceAll(List<MagazineInfo> list) {
        __db.beginTransaction();
        try {
            // Clearing must come first, because clearing after the insert would wipe the new rows.
            // If insertAll throws, setTransactionSuccessful is skipped and the delete is rolled
            // back as well.
            clearAll();
            insertAll(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // The compiled delete is shared. It is released in the finally block only after the
        // transaction ends, which lets the next clearAll reuse it even when the delete throws.
        final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteAdapter.release(_stmt);
        }
    }

    @Override
    public Flow<List<MagazineInfo>> getAllMagazines() {
        final String _sql = "SELECT * from magazineinfo ORDER BY id";
        // The second argument is 0 because the query has no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag means the query is not wrapped in a transaction. The table-name array
        // tells Room that writes to magazineinfo should trigger call() again and emit a fresh
        // list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"magazineinfo"}, new Callable<List<MagazineInfo>>() {
            @Override
            public List<MagazineInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEpaperCode = CursorUtil.getColumnIndexOrThrow(_cursor, "epaperCode");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
                    final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
                    final int _cursorIndexOfEpaperDate = CursorUtil.getColumnIndexOrThrow(_cursor, "epaperDate");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
                    final int _cursorIndexOfShareImage = CursorUtil.getColumnIndexOrThrow(_cursor, "shareImage");
                    // The list is sized up front from the row count, so it does not grow while
                    // rows are read.
                    final List<MagazineInfo> _result = new ArrayList<MagazineInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpEpaperCode;
                        _tmpEpaperCode = _cursor.getInt(_cursorIndexOfEpaperCode);
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpDisplayDate = _cursor.getString(_cursorIndexOfDisplayDate);
                        final String _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                        final String _tmpEpaperDate = _cursor.getString(_cursorIndexOfEpaperDate);
                        ShareInfo _tmpShareInfo = null;
                        // ShareInfo is stored as two columns. It stays null only when both columns
                        // are NULL, so a row that has just a share URL still gets a ShareInfo
                        // whose image is null.
                        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfShareUrl) && _cursor.isNull(_cursorIndexOfShareImage);
                        if (!_tmpIsNull) {
                            final String _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                            final String _tmpShareImage = _cursor.getString(_cursorIndexOfShareImage);
                            _tmpShareInfo = new ShareInfo(_tmpShareUrl,_tmpShareImage);
                        }
                        final MagazineInfo _item = new MagazineInfo(_tmpEpaperCode,_tmpName,_tmpDescription,_tmpDisplayDate,_tmpThumbUrl,_tmpEpaperDate,_tmpShareInfo);
                        // The id is not a constructor argument, so it is assigned after the object
                        // is built.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
               public void finalize() {
                _statement.release();
           }
       });
    }

    public void insertAll(final List<MagazineInfo>  list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes the insert once per element, so an empty list inserts
            // nothing but still commits an empty transaction.
            __insertAdapter.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
