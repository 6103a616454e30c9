/*
 * Block passed to withTransaction by clearAndInsertWidgets. When invoked, it forwards the dao, the
 * entity list, a replace flag that is always true and the continuation to
 * DaoDefaults.clearAndInsertWidgets.
 */
package app.widget.db;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReplaceAllTransactionBlock implements Function1 {
    public final boolean replace;
    public final WidgetInfoDao2 dao;
    public final List entities;

    public ReplaceAllTransactionBlock(WidgetInfoDao2 dao, List list) {
        this.dao = dao;
        this.entities = list;
        this.replace = true;
    }

    @Override
    public Object invoke(Object continuation) {
        return WidgetInfoDao.DaoDefaults.clearAndInsertWidgets(
            this.dao, this.entities, this.replace, (Continuation) continuation);
    }
}
