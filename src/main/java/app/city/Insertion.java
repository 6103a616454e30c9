/*
 * Turns a CityDataEntity into one row of an INSERT OR REPLACE into city_data_v2; Room's
 * EntityInsertionAdapter takes the SQL from createQuery and the values from bind.
 */
package app.city;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.city.CityDataEntity;

public final class Insertion extends EntityInsertionAdapter {
      public Insertion(RoomDatabase database) {
        super(database);
      }

      // An autoId of 0 is stored as NULL so that SQLite assigns a new row id.
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `city_data_v2` (`id`,`dispName`,`engName`,`section`,`selected`,`localSelect`,`stateId`,`stateName`,`autoId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, Object o) {
        // The adapter is untyped, so each object is cast, and anything other than a CityDataEntity
        // throws ClassCastException.
        CityDataEntity entity = (CityDataEntity) o;
        // Placeholders follow the column order in createQuery: 1 for id through 8 for stateName,
        // then 9 for autoId.
        statement.bindLong(1, entity.cityId);
        if (entity.displayName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.displayName);
        }
        if (entity.englishName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.englishName);
        }
        statement.bindLong(4, entity.position);
        // Booleans are stored as 1 or 0, which matches the nonzero test used when rows are read
        // back.
        final int _tmp = entity.selected ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isActive ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // Nullable fields bind NULL explicitly, because bindString and bindLong need a value.
        if (entity.parentId == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.parentId);
        }
        if (entity.imageUrl == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.imageUrl);
        }
        statement.bindLong(9, entity.rowId);
      }
    }
