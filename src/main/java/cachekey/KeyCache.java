/*
 * Single static, untyped ConcurrentHashMap shared by the whole process.
 */
package cachekey;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
