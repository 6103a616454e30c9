/*
 * Keeps one dependency picked by the constructor used and, in c, sends it over a Binder as a
 * one-way transaction before completing the result with null.
 */
package app.bookmark2

import android.os.Parcel
import android.os.RemoteException
import ao.d_2
import com.google.android.gms.common.api.Api
import com.google.android.gms.tasks.TaskCompletionSource
import app.migration.MigrationApi
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.TimeUnit
import xn.p_2
import yn.t_2

/**
 * Holds a single dependency; when that dependency is a parcelable request,
 * it is written to the bound service as a one-way remote call.
 */
class BookmarkBinder : p_2<Api.Client, Any> {
    val target: Any

    /** The API this binder was made with, as the bookmark calls use it */
    val bookmarkApi: BookmarkApi get() = target as BookmarkApi

    constructor(bookmarkApi: BookmarkApi) {
        target = bookmarkApi
    }

    @Throws(RemoteException::class)
    override fun c(client: Api.Client, result: Any) {
        val request = target as? t_2
        val service = (client as d_2).v() as ao.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.b)
        // A leading 1 or 0 tells the receiving side whether a parcelable follows, the usual
        // convention for writing a nullable parcelable.
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting and no reply
            // parcel is passed; the finally recycles the parcel even when transact throws
            // RemoteException.
            service.a.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // Reached only after the transaction was sent, so a thrown exception leaves the result
        // uncompleted.
        @Suppress("UNCHECKED_CAST")
        (result as TaskCompletionSource<Any?>).setResult(null)
    }

    constructor(migrationApi: MigrationApi) {
        target = migrationApi
    }

    constructor() {
        target = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
    }

    constructor(request: t_2) {
        target = request
    }
}
