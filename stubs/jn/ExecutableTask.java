/*
 * Stand-in for a Datatransport store step that runs inside the store's critical section and
 * gives back its result.
 */
package jn;

public interface ExecutableTask {
    Object run();
}
