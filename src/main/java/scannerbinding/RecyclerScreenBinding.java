/*
 * Holds the views of a list screen (a toolbar, a RecyclerView and an action button) under one
 * ConstraintLayout. The constructor sets each view once, and getRoot returns the root for
 * attaching.
 */
package scannerbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton actionButton;

  /**
   * A RecyclerView shows no rows until both an adapter and a layout manager are set on it.
   */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final MaterialToolbar toolbar;

  public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
