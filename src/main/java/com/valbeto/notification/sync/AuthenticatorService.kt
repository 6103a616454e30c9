/*
 * Bound service that gives the system an AccountAuthenticator's binder, building the authenticator
 * once per service instance in onCreate.
 */
package com.valbeto.notification.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import timber.log.Timber
import sync.AccountAuthenticator

class AuthenticatorService : Service() {

    private lateinit var authenticator: AccountAuthenticator

    override fun onBind(intent: Intent?): IBinder {
        // The system calls onCreate before onBind, so the lateinit field is already set here.
        return authenticator.iBinder
    }

    override fun onCreate() {
        authenticator = AccountAuthenticator(this)
        if (Timber.treeCount > 0) {
            Timber.tag("NOTIFICATION").log(Log.ERROR, null as Throwable?, "Sync: Authenticator Service Created")
        }
    }
}
