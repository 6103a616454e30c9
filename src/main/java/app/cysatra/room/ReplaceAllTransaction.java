/*
 * Serves as the lambda body that replaceAllTransactional passes to withTransaction. It casts its
 * argument to the continuation Continuation and runs DefaultImpls.updateCategories on the DAO with the
 * stored items.
 */
package app.cysatra.room;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class ReplaceAllTransaction implements Function1 {

    public final CysaTraDaoImpl dao;

    public final List items;

    public ReplaceAllTransaction(CysaTraDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        return
                CategoryPreferenceDao.DefaultImpls.updateCategories(dao, items, continuation);
    }
}
