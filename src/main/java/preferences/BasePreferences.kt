/*
 * Provides typed SharedPreferences access to one preferences file, with change notification.
 * Subclasses declare properties by delegating to booleanPref, stringPref and the other factories.
 * Each factory returns a PreferenceProperty, which reads or writes the file on every access and
 * picks the typed getter or putter by its PrefType. Observers join through addListener; the first
 * one attaches a single platform listener to the file, and each change is fanned out to all
 * observers. Registration, removal and fan-out all run as coroutines in scope, the only place
 * listeners is modified here.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import app.net.SingleThreadCoroutineScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

abstract class BasePreferences<Key : PreferenceKey>(
    context: Context,
    sharedPrefFiles: SharedPrefFiles,
) {

    /**
     * Opens the file whose number in SharedPrefFiles is fileNameRes.
     */
    constructor(application: Context, fileNameRes: Int) : this(application, SharedPrefFiles.of(fileNameRes))

    // Scope on which listener registration and notifications run
    private val scope = SingleThreadCoroutineScope()

    private val sharedPrefFiles: SharedPrefFiles = sharedPrefFiles

    /**
     * Lazy, so the file is opened on the first property access or listener change, not in the
     * constructor. MODE_PRIVATE limits the file to this app.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(this.sharedPrefFiles.fileName, Context.MODE_PRIVATE) }

    /**
     * The file itself, for subclasses that edit it as a whole.
     */
    protected val sharedPreferences: SharedPreferences
        get() = prefs

    /**
     * Duplicates are allowed: a listener added twice sits in the list twice and is notified twice
     * per change.
     */
    internal val listeners = mutableListOf<SharedPrefListener>()

    /**
     * Held in a field because SharedPreferences keeps only a weak reference to registered change
     * listeners, and an unreferenced lambda could be collected and stop firing. Each change
     * launches one coroutine that passes the changed key to every current observer.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        scope.launch {
            // Skips delivery if scope was cancelled before the coroutine started.
            ensureActive()
            listeners.forEach {
                it.onSharedPrefChanged(key)
            }
        }
    }

    /** Registers on the scope; the returned job ends once the listener is registered */
    fun addListener(sharedPrefListener: SharedPrefListener) =
        scope.launch {
            ensureActive()
            // Attaches the platform listener only for the first observer, so one registration
            // serves them all.
            if(listeners.isEmpty()) prefs.registerOnSharedPreferenceChangeListener(listener)
            listeners.add(sharedPrefListener)
        }

    fun removeListener(sharedPrefsListener: SharedPrefListener) {
        scope.launch {
            ensureActive()
            // remove drops only the first matching entry. After two adds of the same observer, one
            // removal leaves it in the list and the platform listener attached.
            listeners.remove(sharedPrefsListener)
            // Detaches once the last observer leaves, so the file stops producing callbacks.
            if(listeners.isEmpty()) prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    /**
     * The Key type parameter limits each subclass to its own key enum. defaultValue is returned
     * whenever the file has no entry for the key.
     */
    fun booleanPref(key: Key, defaultValue: Boolean): PreferenceProperty<Boolean> =
        PreferenceProperty<Boolean>(
            prefKey = key.key,
            defaultValue = defaultValue,
            type = PrefType.BOOLEAN,
        )

    fun intPref(key: Key, defaultValue: Int): PreferenceProperty<Int> =
        PreferenceProperty<Int>(
            prefKey = key.key,
            defaultValue = defaultValue,
            type = PrefType.INT,
        )

    fun longPref(key: Key, defaultValue: Long): PreferenceProperty<Long> =
        PreferenceProperty<Long>(
            prefKey = key.key,
            defaultValue = defaultValue,
            type = PrefType.LONG,
        )

    /**
     * A property built with a null default reads as null until a value is stored.
     */
    fun stringPref(key: Key, defaultValue: String?): PreferenceProperty<String?> =
        PreferenceProperty<String?>(
            prefKey = key.key,
            defaultValue = defaultValue,
            type = PrefType.STRING,
        )

    fun stringSetPref(key: Key, defaultValue: Set<String>): PreferenceProperty<Set<String>> =
        PreferenceProperty<Set<String>>(
            prefKey = key.key,
            defaultValue = defaultValue,
            type = PrefType.STRING_SET,
        )

    /**
     * Holds no cached value: every get reads prefs and every set writes it, so two properties
     * sharing a key see each other's writes.
     */
    inner class PreferenceProperty<T>(
        prefKey: String,
        val defaultValue: T,
        val type: PrefType,
    ) : PreferenceDelegate<T>(prefKey) {
        // Dispatches on type to the matching typed getter and casts the result to T unchecked. If
        // the stored value's type differs from the getter's, SharedPreferences throws
        // ClassCastException, for example when an Int entry is read through getLong.
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return when (type) {
                PrefType.STRING -> {
                    prefs.getString(
                        this.prefKey,
                        defaultValue as String?,
                    ) as T
                }

                PrefType.INT -> {
                    prefs.getInt(
                        this.prefKey,
                        defaultValue as Int,
                    ) as T
                }

                PrefType.FLOAT -> {
                    prefs.getFloat(
                        this.prefKey,
                        defaultValue as Float,
                    ) as T
                }

                PrefType.LONG -> {
                    prefs.getLong(
                        this.prefKey,
                        defaultValue as Long,
                    ) as T
                }

                PrefType.BOOLEAN -> {
                    prefs.getBoolean(
                        this.prefKey,
                        defaultValue as Boolean,
                    ) as T
                }

                PrefType.STRING_SET -> {
                    prefs.getStringSet(
                        this.prefKey,
                        defaultValue as Set<String>,
                    ) as T
                }
            }
        }

        // Each set opens its own editor and ends with apply. apply updates the in-memory map at
        // once and writes to disk in the background, so a read right after a write already sees
        // the new value, and registered listeners are called.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            when (type) {
                PrefType.BOOLEAN -> {
                    prefs.edit().putBoolean(
                        this.prefKey,
                        value as Boolean,
                    ).apply()
                }

                // Putting a null string removes the key, so the next read falls back to
                // defaultValue.
                PrefType.STRING -> {
                    prefs.edit().putString(
                        this.prefKey,
                        value as String?,
                    ).apply()
                }

                PrefType.INT -> {
                    prefs.edit().putInt(
                        this.prefKey,
                        value as Int,
                    ).apply()
                }

                PrefType.FLOAT -> {
                    prefs.edit().putFloat(
                        this.prefKey,
                        value as Float,
                    ).apply()
                }

                PrefType.STRING_SET -> {
                    prefs.edit().putStringSet(
                        this.prefKey,
                        value as Set<String>,
                    ).apply()
                }

                PrefType.LONG -> {
                    prefs.edit().putLong(
                        this.prefKey,
                        value as Long,
                    ).apply()
                }
            }
        }
    }

    /**
     * Base delegate that fixes the stored key name; subclasses supply get and set.
     */
    abstract class PreferenceDelegate<T>(
        val prefKey: String,
    ) : ReadWriteProperty<Any?, T>

    /**
     * Chooses which typed accessor a property uses; it must agree with T because the casts are
     * unchecked.
     */
    enum class PrefType {
        STRING, INT, FLOAT, BOOLEAN, LONG, STRING_SET
    }

    /**
     * Implemented by observers passed to addListener. It receives the stored key string of the
     * changed entry and is called from scope.
     */
    interface SharedPrefListener {
        fun onSharedPrefChanged(key: String?)
    }
}
