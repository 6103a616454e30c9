/*
 * Function handed to withTransaction by clearAndInsertSubscriptionConfig; when invoked it calls
 * SubscriptionConfigDao.DefaultImpls.clearAndInsertSubscriptionConfig for the stored DAO and
 * entity.
 */
package data.subscription;

import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class UpsertTransactionLambda implements Function1 {
    public final SubscriptionConfigDaoImpl dao;
    public final SubscriptionConfigEntity entity;

    public UpsertTransactionLambda(SubscriptionConfigDaoImpl dao, SubscriptionConfigEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is the continuation withTransaction supplies, passed on so the
        // routine runs inside that transaction.
        Continuation continuation = (Continuation) obj;
        return SubscriptionConfigDao.DefaultImpls.clearAndInsertSubscriptionConfig(this.dao, entity, continuation);
    }
}
