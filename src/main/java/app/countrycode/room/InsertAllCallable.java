/*
 * Inserts a whole list of country codes in one transaction.
 */
package app.countrycode.room;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable {
   public final CountryCodeDao2 dao;
   public final List countryCodeEntities;

   public InsertAllCallable(CountryCodeDao2 dao, List countryCodeEntities) {
      this.dao = dao;
      this.countryCodeEntities = countryCodeEntities;
   }

   @Override
   public final Object call() throws Exception {
      this.dao.__db.beginTransaction();
      try {
         // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
         // none of the list is kept.
         this.dao.__insertionAdapterOfCountryCodeEntity.insert(this.countryCodeEntities);
         this.dao.__db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.__db.endTransaction();
      }
   }
}
