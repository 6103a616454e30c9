/*
 * Stand-in for okio's internal SegmentedByteString under the name R8 gave it: only the two arrays
 * that AppUtils.findIndex reads, e (the segments) and f (the directory of cumulative end offsets
 * followed by start positions).
 */
package io.bytes;

public class v_2 {
    public final byte[][] e;
    public final int[] f;

    public v_2(byte[][] segments, int[] directory) {
        this.e = segments;
        this.f = directory;
    }
}
