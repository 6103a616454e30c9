/*
 * Block that RajyaCityOrderDao2.replaceOrder hands to withTransaction; invoking it calls
 * RajyaCityOrderDaoImpls.replaceOrderAll with the DAO and list.
 */
package app.city;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class RajyaCityOrderReplaceBlock implements Function1 {
    public final RajyaCityOrderDao2 dao;
    /**
     * Declared as List but always set from the ArrayList the constructor receives.
     */
    public final List list;

    public RajyaCityOrderReplaceBlock(RajyaCityOrderDao2 rajyaCityOrderDao2, ArrayList arrayList) {
        this.dao = rajyaCityOrderDao2;
        this.list = arrayList;
    }

    /**
     * Room supplies the Continuation when it runs the block inside the transaction.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return RajyaCityOrderDao.DefaultImpls.replaceOrderAll(this.dao, this.list, (Continuation) obj);
    }
}
