/*
 * Wraps the DAO and entity as the block that withTransaction invokes with its continuation. It
 * forwards to the interface's default clearAndInsertSubscriptionStatus, so that default body runs
 * inside the transaction opened by SubscriptionStatusDao2.
 */
package data.subscription;

import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity;

public final class TransactionBlock implements kotlin.jvm.functions.Function1 {
    public final SubscriptionStatusDao2 dao;
    public final SubscriptionStatusEntity entity;

    public TransactionBlock(SubscriptionStatusDao2 dao, SubscriptionStatusEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        return SubscriptionStatusDao.DefaultImpls.clearAndInsertSubscriptionStatus(this.dao, this.entity, continuation);
    }
}
