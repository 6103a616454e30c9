/*
 * A Function1 that captures a RajyaDataDaoImpl and a list, and when invoked with a Continuation
 * forwards both to RajyaDataInsertHelper.insertAll.
 */
package app.city;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class CityDataInsertBlock implements Function1 {
    public final RajyaDataDaoImpl dao;
    public final List list;

    public CityDataInsertBlock(RajyaDataDaoImpl rajyaDataDaoImpl, List list) {
        this.dao = rajyaDataDaoImpl;
        this.list = list;
    }

    /**
     * The argument is cast to Continuation, so passing any other object throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return RajyaDataDao.DefaultImpls.updateOrInsertRajyaDataListSequentially(this.dao, this.list, (Continuation) obj);
    }
}
