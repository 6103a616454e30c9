/*
 * Bound service that gives the system the binder of a single SyncAdapter kept in the companion
 * object, so every instance of the service shares one adapter.
 */
package com.valbeto.notification.sync

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import timber.log.Timber
import sync.SyncAdapter

class SyncService : Service() {

    override fun onCreate() {
        // The adapter is shared by all service instances and created only once
        synchronized(lock) {
            if (syncAdapter == null) {
                // Built from applicationContext because the adapter outlives any single service
                // instance.
                syncAdapter = SyncAdapter(applicationContext)
            }
        }
        if (Timber.treeCount > 0) {
            Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Sync: sync Service Created")
        }
    }

    override fun onBind(intent: Intent): IBinder {
        // onCreate runs before onBind and sets the adapter; the throw covers a null field.
        return syncAdapter?.syncAdapterBinder ?: throw IllegalStateException()
    }

    companion object {
        private val lock = Any()

        @SuppressLint("StaticFieldLeak")
        private var syncAdapter: SyncAdapter? = null
    }
}
