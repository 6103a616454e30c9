/*
 * Maps a WebKeyValuePair onto the two placeholders of an insert-or-replace statement that Room's
 * EntityInsertionAdapter compiles once and rebinds per entity.
 */
package app.alrolin;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.library.web.data.datasource.local.database.model.WebKeyValuePair;

public final class WebKeyValuePairInsertionAdapter extends EntityInsertionAdapter {

  public WebKeyValuePairInsertionAdapter(RoomDatabase database) {

    super(database);
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {

    // The cast throws ClassCastException if anything other than a WebKeyValuePair is passed.
    WebKeyValuePair value = (WebKeyValuePair) entity;

    String key = value.key;
    if (key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, key);
    }

    String storedValue = value.value;
    if (storedValue == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, storedValue);
    }
  }

  @Override
  public final String createQuery() {

    // OR REPLACE means a row that conflicts on a unique constraint is replaced instead of the
    // insert failing.
    return "INSERT OR REPLACE INTO `WebKeyValuePair` (`key`,`value`) VALUES (?,?)";
  }
}
