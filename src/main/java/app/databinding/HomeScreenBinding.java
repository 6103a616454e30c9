/*
 * Exposes the home screen's views: a toolbar, the article list, a progress overlay, an auto-start
 * prompt layout and the notification prompt, which arrives as its own nested binding. The layout
 * declares no variables, so the class only gives typed access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.NudgeBinding;

public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final View autostartLayout;

  @NonNull
  public final NudgeBinding notificationNudge;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public HomeScreenBinding(Object _bindingComponent, View _root, View autostartLayout,
      NudgeBinding notificationNudge, FrameLayout progressBarLayout, RecyclerView recyclerView,
      Toolbar toolbar) {
    // No local fields are observed.
    super(_bindingComponent, _root, 0);
    this.autostartLayout = autostartLayout;
    this.notificationNudge = notificationNudge;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
