/*
 * Stand-in for Crashlytics' internal stack-trace trimming strategy: c(frames) gives the frames to
 * report. app.support.DeepLinks implements it.
 */
package pr;

public interface b_2 {
    StackTraceElement[] c(StackTraceElement[] frames);
}
