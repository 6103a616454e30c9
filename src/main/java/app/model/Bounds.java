/*
 * Holds a start and end pair of longs; nothing enforces start <= end.
 */
package app.model;

public final class Bounds {
  public final long start;

  public final long end;

  public Bounds(long start, long end) {
    this.start = start;

    this.end = end;
  }

}
