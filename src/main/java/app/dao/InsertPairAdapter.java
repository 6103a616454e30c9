/*
 * Tells Room how to write a StringKeyValuePair row: the SQL text comes from createQuery(), and
 * bind() fills its two placeholders from one entity.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair;

public final class InsertPairAdapter extends EntityInsertionAdapter<StringKeyValuePair> {
	public InsertPairAdapter(RoomDatabase __db) {
		super(__db);
	}

	@Override
	public String createQuery() {
		// With OR REPLACE, a row that breaks a uniqueness constraint replaces the stored row
		// rather than failing.
		return "INSERT OR REPLACE INTO `StringKeyValuePair` (`key`,`value`) VALUES (?,?)";
	}

	@Override
	public void bind(SupportSQLiteStatement statement, StringKeyValuePair entity) {
		// Placeholder indexes are 1-based and follow the column order in createQuery(). A null key
		// or value is stored as SQL NULL instead of throwing.
		if (entity.key == null) {
			statement.bindNull(1);
		}
		else {
			statement.bindString(1, entity.key);
		}

		if (entity.value == null) {
			statement.bindNull(2);
		}
		else {
			statement.bindString(2, entity.value);
		}
	}
}
