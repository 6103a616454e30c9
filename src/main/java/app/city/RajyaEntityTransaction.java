/*
 * Wraps a call to RajyaDataDao.DefaultImpls.setRajyaSelection as a one-argument function that
 * holds the DAO and the entity, so it can be run later with only a continuation.
 */
package app.city;

import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RajyaEntityTransaction implements Function1 {
    public final RajyaDataDaoImpl owner;
    public final RajyaDataEntity entity;

    public RajyaEntityTransaction(RajyaDataDaoImpl owner, RajyaDataEntity entity) {
      this.owner = owner;
      this.entity = entity;
    }

    @Override
    public final Object invoke(Object p0) {
      // The single argument must be a Continuation; it is passed through unchanged, and the call's
      // result is returned as it is.
      Continuation cont = (Continuation) p0;
      return RajyaDataDao.DefaultImpls.setRajyaSelection(this.owner, this.entity, cont);
    }
  }
