/*
 * Pairs a name with its list of EventLog items; the constructor keeps the caller's own list, so
 * later changes to it show through.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedGroup {

  public final String name;

  public final List<EventLog> items;

  public NamedGroup(String name, List<EventLog> items) {

    this.name = name;
    this.items = items;
  }

  public static final int ZERO;

  static {
    ZERO = 0;
    // The wrapped list is created and discarded.
    Collections.unmodifiableList(new ArrayList<>());
  }
}
