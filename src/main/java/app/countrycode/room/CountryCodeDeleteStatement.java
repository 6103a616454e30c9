/*
 * Holds the shared statement that empties country_code. DeleteAllCallable acquires it and releases
 * it after each run.
 */
package app.countrycode.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CountryCodeDeleteStatement extends SharedSQLiteStatement {
   public CountryCodeDeleteStatement(RoomDatabase database) {
         super(database);
      }

   @Override
   public final String createQuery() {
      return "DELETE FROM country_code";
   }
}
