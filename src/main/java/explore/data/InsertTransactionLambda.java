/*
 * Bridges clearAndInsertExploreDataList to withTransaction. The DAO and list are captured here,
 * and invoke receives the coroutine continuation to forward along with them.
 */
package explore.data;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InsertTransactionLambda implements Function1 {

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
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        return ExploreDataDao.DefaultImpls.clearAndInsertExploreDataList(this.dao, (ArrayList) this.list, continuation);
    }
}
