/*
 * Function1 that, given a Continuation, runs RajyaDataDao's clearAndInsertRajyaDataList body for
 * its DAO and list; the DAO calls it inside withTransaction.
 */
package app.city;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RajyaDataListTransactionBlock implements Function1 {
    public final RajyaDataDaoImpl dao;
    public final List list;

    public RajyaDataListTransactionBlock(RajyaDataDaoImpl rajyaDataDaoImpl, List list) {
        this.dao = rajyaDataDaoImpl;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return RajyaDataDao.DefaultImpls.clearAndInsertRajyaDataList(this.dao, this.list, (Continuation) obj);
    }
}
