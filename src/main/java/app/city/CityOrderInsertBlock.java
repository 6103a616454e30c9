/*
 * Function1 holding a CityDataDao2 and a list; invoking it with a Continuation runs
 * CityDataDaoImpls.clearAndInsertCityDataList on them.
 */
package app.city;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class CityOrderInsertBlock implements Function1 {
    public final CityDataDao2 dao;
    public final List list;

    public CityOrderInsertBlock(CityDataDao2 cityDataDao2, List list) {
        this.dao = cityDataDao2;
        this.list = list;
    }

    /**
     * Any argument that is not a Continuation fails the cast.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return CityDataDao.DefaultImpls.clearAndInsertCityDataList(this.dao, this.list, (Continuation) obj);
    }
}
