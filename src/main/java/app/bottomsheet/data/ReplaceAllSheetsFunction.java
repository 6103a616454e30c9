/*
 * Lets withTransaction run clearAndInsertBottomSheetData. invoke takes the Continuation as its
 * only argument, passes it on with the DAO and list captured at construction, and returns that
 * call's result unchanged.
 */
package app.bottomsheet.data;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ReplaceAllSheetsFunction implements Function1 {
    public final AppOpenBottomSheetDaoImpl dao;
    public final List list;

    public ReplaceAllSheetsFunction(AppOpenBottomSheetDaoImpl appOpenBottomSheetDaoImpl, ArrayList list) {
        this.dao = appOpenBottomSheetDaoImpl;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return BottomSheetDao.DefaultImpls.clearAndInsertBottomSheetData(this.dao, this.list, continuation);
    }
}
