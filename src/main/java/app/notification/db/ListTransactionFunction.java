/*
 * Adapts the interface's default insertAndDelete into a one-argument function, such as a
 * transaction block, with the DAO and the item list captured up front.
 */
package app.notification.db;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ListTransactionFunction implements Function1 {
    public final StickyNotificationDao_Impl dao;
    public final List items;

    public ListTransactionFunction(StickyNotificationDao_Impl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object argument) {
        // The single argument must be a Continuation, or the cast throws before any database work
        // starts.
        Continuation continuation = (Continuation) argument;
        return StickyNotificationInfoDao.DefaultImpls.insertAndDelete(dao, items, continuation);
    }
}
