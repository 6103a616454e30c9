/*
 * Maps a CountryCodeEntity onto an insert-or-replace of its four columns for Room's batch insert.
 */
package app.countrycode.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.country.CountryCodeEntity;

public final class CountryCodeInsertionAdapter extends EntityInsertionAdapter {
   public CountryCodeInsertionAdapter(RoomDatabase database) {
         super(database);
      }

   @Override
   public final String createQuery() {
      // nullif turns a rowId of 0 into NULL for autoId. A new entity with rowId 0 inserts autoId
      // NULL, while rowId 7 writes 7 and, through OR REPLACE, replaces any row it conflicts with.
      return "INSERT OR REPLACE INTO `country_code` (`countryCode`,`countryName`,`imgSuffix`,`autoId`) VALUES (?,?,?,nullif(?, 0))";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      CountryCodeEntity entity = (CountryCodeEntity)o;
      if (entity.countryCode == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.countryCode);
      }

      if (entity.countryName == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.countryName);
      }

      if (entity.imgSuffix == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.imgSuffix);
      }

      statement.bindLong(4, entity.rowId);
   }
}
