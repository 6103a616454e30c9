/*
 * Block passed to withTransaction by clearAndInsertWidgets. When invoked, it forwards the dao, the
 * entity list, the clearFirst flag and the continuation to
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

    public ReplaceAllTransactionBlock(WidgetInfoDao2 dao, List list, boolean clearFirst) {
        this.dao = dao;
        this.entities = list;
        this.replace = clearFirst;
    }

    @Override
    public Object invoke(Object continuation) {
        return WidgetInfoDao.DefaultImpls.clearAndInsertWidgets(
            this.dao, this.entities, this.replace, (Continuation) continuation);
    }
}
