/*
 * Holds direct references to the views of one layout whose root is a CoordinatorLayout: a toolbar,
 * a RecyclerView, an EditText, an image and a text label. The constructor stores each view once,
 * and getRoot hands back the root so the whole tree can be attached to the screen.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Every argument is stored unchanged, so the caller must already have found each view inside the
   * same tree as rootView.
   */
  public RecyclerToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText editText, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
