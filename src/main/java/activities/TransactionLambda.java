/*
 * Function given to Room's withTransaction that forwards the stored story id, value and time, with
 * the continuation Room supplies, to the ActivitiesCountsDao default getAndUpdateBookmark.
 */
package activities;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionLambda implements Function1 {
    public final ActivityCountsDaoImpl activityCountsDaoImpl;
    public final long storyId;
    public final boolean value;
    public final long time;

    public TransactionLambda(long storyId, long time, ActivityCountsDaoImpl activityCountsDaoImpl, boolean value){
        this.activityCountsDaoImpl=activityCountsDaoImpl;
        this.storyId=storyId;
        this.value=value;
        this.time=time;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is the transaction's continuation and is cast without a check.
        return ActivitiesCountsDao.DefaultImpls.getAndUpdateBookmark(activityCountsDaoImpl,storyId,value,time,(Continuation)o);
    }

}
