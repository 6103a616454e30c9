/*
 * Writes a list of explore entities in one transaction for ExploreDataDaoImpl.insertAll, using the
 * DAO's shared insert adapter.
 */
package explore.data;

import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable<Unit> {

    public final ExploreDataDaoImpl dao;
    public final List<ExploreDataEntity> list;

    public InsertAllCallable(ExploreDataDaoImpl dao, List list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.list);
            // Reached only if every entity was inserted. Otherwise endTransaction rolls back, so a
            // failure leaves none of the list written.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
