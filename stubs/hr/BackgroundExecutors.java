/*
 * Stand-in for Firebase Messaging's shared background executor.
 */
package hr;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
