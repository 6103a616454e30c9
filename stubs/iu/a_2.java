/*
 * Stand-in for Fetch2's AbstractFetchListener: every event is a no-op to override. w added,
 * y queued, z started, f progress, t completed, l error, k paused, o resumed, p cancelled.
 */
package iu;

import java.util.List;

public abstract class a_2 {
    public void w(b_2 download) {
    }

    public void y(b_2 download, boolean waitingOnNetwork) {
    }

    public void z(b_2 download, List<Object> downloadBlocks, int totalBlocks) {
    }

    public void f(b_2 download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    public void t(b_2 download) {
    }

    public void l(b_2 download, c_2 error, Throwable throwable) {
    }

    public void k(b_2 download) {
    }

    public void o(b_2 download) {
    }

    public void p(b_2 download) {
    }
}
