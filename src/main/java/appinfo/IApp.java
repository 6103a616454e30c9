/*
 * The app's identity as the network headers, the config and the feedback text read it: its keys,
 * its version and the device it runs on. The Application implements it (DBApplication, through
 * BaseApplication's version name), and the core component hands that one object out. The type
 * arguments are the value types of the app's settings (String, Int, Boolean, Float); the one-letter
 * and getter names are the ones the compiled callers use for the same values.
 */
package appinfo;

public interface IApp<S, I, B, F> {
    String appKey();

    String clientKey();

    String osVersion();

    String deviceName();

    int versionCode();

    String versionName();

    default String f() {
        return appKey();
    }

    default String g() {
        return clientKey();
    }

    default int h() {
        return versionCode();
    }

    default String i() {
        return versionName();
    }

    default String k() {
        return deviceName();
    }

    default String getVersionName() {
        return versionName();
    }

    default int getVersionCode() {
        return versionCode();
    }

    default String androidVersion() {
        return osVersion();
    }

    default String appVersionName() {
        return versionName();
    }

    default int appVersionCode() {
        return versionCode();
    }

    /** Reads the app's package info again where an implementation keeps it; the plain one reads it on each call. */
    default void refresh() {
    }
}
