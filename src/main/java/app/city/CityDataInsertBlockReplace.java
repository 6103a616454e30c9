/*
 * Function1 that, given a Continuation, calls CityDataDaoImpls.updateCitySelectionState with its
 * DAO, a CityDataEntity and the replace flag.
 */
package app.city;

import com.valbeto.libraries.appcoredatabase.city.CityDataEntity;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class CityDataInsertBlockReplace implements Function1 {
    public final CityDataDao2 dao;
    public final CityDataEntity city;
    /**
     * Never false, because the only constructor sets it to true.
     */
    public final boolean replace;

    public CityDataInsertBlockReplace(CityDataDao2 cityDataDao2, CityDataEntity cityDataEntity) {
        this.dao = cityDataDao2;
        this.city = cityDataEntity;
        this.replace = true;
    }

    /**
     * The argument must be a Continuation or the cast throws.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return CityDataDao.DefaultImpls.updateCitySelectionState(this.dao, this.city, this.replace, (Continuation) obj);
    }
}
