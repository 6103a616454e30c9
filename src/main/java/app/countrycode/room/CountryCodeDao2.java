/*
 * Implements the country-code DAO on Room over the country_code table. Reads either stream every
 * row as a Flow or fetch one row by code with a blocking query. Writes run as Callables through
 * CoroutinesRoom.execute, each in its own transaction. The replace-all write runs the interface's
 * default body inside withTransaction. The insertion adapter and delete statement are built once
 * per DAO and reached by the callables through its public fields.
 */
package app.countrycode.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.country.CountryCodeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public final class CountryCodeDao2 implements CountryCodeDao {
   public final RoomDatabase __db;
   public final CountryCodeInsertionAdapter __insertionAdapterOfCountryCodeEntity;
   public final CountryCodeDeleteStatement __preparedStmtOfDeleteAll;

   public CountryCodeDao2(RoomDatabase database) {
      this.__db = database;
      // Both helpers are created here so that InsertAllCallable and DeleteAllCallable reuse one
      // prepared statement for each DAO instance.
      this.__insertionAdapterOfCountryCodeEntity = new CountryCodeInsertionAdapter(database);
      this.__preparedStmtOfDeleteAll = new CountryCodeDeleteStatement(database);
   }

   @Override
   public final Flow<List<CountryCodeEntity>> getAllCountryCodes() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM country_code", 0);
      // The flow is not run in a transaction and watches only country_code, so Room re-runs the
      // callable when that table changes and emits a fresh list each time.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"country_code"}, new Callable() {
         @Override
         public final Object call() throws Exception {
            Cursor cursor = DBUtil.query(CountryCodeDao2.this.__db, query, false, null);
            ArrayList list;
            try {
               // Columns are found by name, and a missing column throws instead of returning -1.
               int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
               int imgSuffixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgSuffix");
               int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  String countryCode = cursor.getString(countryCodeIndex);
                  String countryName = cursor.getString(countryNameIndex);
                  String imgSuffix = cursor.getString(imgSuffixIndex);
                  CountryCodeEntity entity = new CountryCodeEntity(countryCode, countryName, imgSuffix);
                  // rowId is set after construction because the entity constructor takes only the
                  // three strings.
                  entity.rowId = cursor.getLong(autoIdIndex);
                  list.add(entity);
               }
            } finally {
               cursor.close();
            }
            return list;
         }

         // The query is shared by every run of the flow, so it is released only when this callable is collected.
         @Override
         public final void finalize() {
            query.release();
         }
      });
   }

   @Override
   public final Object clearAndInsertCountryCodes(List countryCodeEntities, Continuation continuation) {
      // The delete and the insert of the default body run in one Room transaction. If either
      // throws, neither is kept.
      return RoomDatabaseKt.withTransaction(this.__db, new ReplaceAllTransactionLambda(this, countryCodeEntities), continuation);
   }

   @Override
   public final CountryCodeEntity getCountryCode(String countryCode) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM country_code where countryCode =?", 1);
      // Binding NULL makes the WHERE clause compare against NULL, which matches no row in SQL, so
      // a null code returns null.
      if (countryCode == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, countryCode);
      }
      // This blocking read must not run inside a suspending transaction, and Room throws here if
      // it does.
      this.__db.assertNotSuspendingTransaction();
      CountryCodeEntity entity = null;
      Cursor cursor = DBUtil.query(this.__db, query, false, null);
      try {
         int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
         int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
         int imgSuffixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgSuffix");
         int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
         // Only the first matching row is read. If there is no match, entity stays null and is
         // returned as null.
         if (cursor.moveToFirst()) {
            String code = cursor.getString(countryCodeIndex);
            String countryName = cursor.getString(countryNameIndex);
            String imgSuffix = cursor.getString(imgSuffixIndex);
            entity = new CountryCodeEntity(code, countryName, imgSuffix);
            entity.rowId = cursor.getLong(autoIdIndex);
         }
      } finally {
         cursor.close();
         // This query is used once, so it is released right after the cursor closes, unlike the
         // shared flow query.
         query.release();
      }
      return entity;
   }

   @Override
   public final Object insertCountryCodes(List countryCodeEntities, Continuation continuation) {
      // Runs InsertAllCallable in a transaction off the caller's thread and suspends until it
      // finishes.
      return CoroutinesRoom.execute(this.__db, true, new InsertAllCallable(this, countryCodeEntities), continuation);
   }

   public final Object deleteAll(Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new DeleteAllCallable(this), continuation);
   }
}
