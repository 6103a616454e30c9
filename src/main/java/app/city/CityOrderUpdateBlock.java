/*
 * Function1 that passes its CityDataDao2 and list, together with the given Continuation, to
 * CityDataDaoImpls.resetAndUpdateCityDataList.
 */
package app.city;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class CityOrderUpdateBlock implements Function1 {
    public final CityDataDao2 dao;
    public final List list;

    public CityOrderUpdateBlock(CityDataDao2 cityDataDao2, List list) {
        this.dao = cityDataDao2;
        this.list = list;
    }

    /**
     * The argument is cast to Continuation; anything else throws.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return CityDataDao.DefaultImpls.resetAndUpdateCityDataList(this.dao, this.list, (Continuation) obj);
    }
}
