/*
 * Wraps the DAO and the entity list as the one-argument function that withTransaction calls. The
 * argument it receives is the Continuation that the default clear-and-insert body needs in order
 * to suspend.
 */
package app.countrycode.room;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ReplaceAllTransactionLambda implements Function1 {
   public final CountryCodeDao2 dao;
   public final List countryCodeEntities;

   public ReplaceAllTransactionLambda(CountryCodeDao2 dao, List countryCodeEntities) {
      this.dao = dao;
      this.countryCodeEntities = countryCodeEntities;
   }

   // Runs the interface's default clear-and-insert body inside the Room transaction.
   @Override
   public final Object invoke(Object p1) {
      Continuation continuation = (Continuation)p1;
      return CountryCodeDao.DefaultImpls.clearAndInsertCountryCodes(this.dao, this.countryCodeEntities, continuation);
   }
}
