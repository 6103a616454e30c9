/*
 * Stand-in for Play Core's proxy of the in-app update service across processes: it holds the remote
 * binder that calls go through.
 */
package app.update.protocol

import android.os.IBinder

class AppUpdateServiceProxy(val remote: IBinder) : AppUpdateServiceTaskFactory
