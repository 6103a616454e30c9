/*
 * Lifecycle observer whose onStart and onStop throw NullPointerException on every call, so any
 * owner it is attached to throws once it starts or stops; the other four callbacks only forward to
 * the empty defaults.
 */
package com.valbeto.libraries.androidcommons.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AutoWindowSoftInputModeChanger: DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onStop(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
}
