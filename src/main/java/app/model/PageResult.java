/*
 * Groups a TimeSpan, a list of named groups, a BookmarkDelegate source and a title. The nested
 * Builder holds mutable defaults (null span and source, an empty groups list, an empty title) and
 * has no method of its own that produces a PageResult.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageResult {

  public final TimeSpan span;

  public final List<NamedGroup> groups;

  public final BookmarkDelegate source;

  public final String title;

  public PageResult(
      TimeSpan span,
      List<NamedGroup> eventLogs,
      BookmarkDelegate source,
      String title
  ) {
    this.span = span;

    // The list is stored as passed, not copied, so later changes made by the caller show through.
    this.groups = eventLogs;

    this.source = source;

    this.title = title;
  }

  public static final int ZERO;

  static {
    ZERO = 0;
    // The wrapped list is created and discarded.
    Collections.unmodifiableList(new ArrayList<>());
  }

  public static final class Builder {

    public TimeSpan span = null;

    public ArrayList groups = new ArrayList();

    public BookmarkDelegate source = null;

    public String title = "";
  }
}
