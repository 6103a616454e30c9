package androidx.lifecycle.runtime;

public final class R {
  private R() {}

  public static final class id {

    public static final int view_tree_lifecycle_owner;

    static {
      int i = com.bhaskar.divyamarathi.R.id.view_tree_lifecycle_owner;
      view_tree_lifecycle_owner = i;
    }

    private id() {}
  }
}
