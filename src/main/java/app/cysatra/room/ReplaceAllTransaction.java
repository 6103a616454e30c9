/*
 * Serves as the lambda body that replaceAllTransactional passes to withTransaction. It casts its
 * argument to the continuation d_2 and runs DefaultImpls.updateCategories on the DAO with the
 * stored items.
 */
package app.cysatra.room;

import java.util.List;

import vv.l_2;

import nv.d_2;

public final class ReplaceAllTransaction implements l_2 {

    public final CysaTraDaoImpl dao;

    public final List items;

    public ReplaceAllTransaction(CysaTraDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object invoke(Object p1) {
        d_2 continuation = (d_2) p1;
        return
                CategoryPreferenceDao.DefaultImpls.updateCategories(dao, items, continuation);
    }
}
