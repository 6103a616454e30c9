/*
 * Bridges clearAndInsertExploreDataList to withTransaction. The DAO and list are captured here,
 * and invoke receives the coroutine continuation to forward along with them.
 */
package explore.data;

import java.util.ArrayList;
import java.util.List;

import vv.l_2;

public final class InsertTransactionLambda implements l_2 {

    public final ExploreDataDaoImpl dao;
    public final List list;

    public InsertTransactionLambda(ExploreDataDaoImpl dao, ArrayList arrayList) {
        this.dao = dao;
        this.list = arrayList;
    }

    // Runs the interface's default clear-and-insert body inside the transaction.
    @Override
    public final Object invoke(Object obj) {
        // The argument is the continuation supplied when the lambda is invoked; a value of any
        // other type fails this cast.
        nv.d_2 continuation = (nv.d_2) obj;
        return ExploreDataDao.DefaultImpls.clearAndInsertExploreDataList(this.dao, this.list, continuation);
    }
}
