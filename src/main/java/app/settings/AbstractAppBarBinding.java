/*
 * Declares the shared view fields and the FeedbackViewModel variable for an app-bar screen built
 * with data binding. Its concrete subclasses find the views, pass them to this constructor, and
 * implement setItem to store the model and schedule a rebind.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import profile.ui.FeedbackViewModel;

public abstract class AbstractAppBarBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final View dividerPremium;

  @NonNull
  public final View dividerRewards;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The model the layout's expressions and click handlers read. It is written only through setItem
   * in subclasses and may be null until set.
   */
  @Bindable
  public FeedbackViewModel mItem;

  public AbstractAppBarBinding(Object _bindingComponent, View _root,
      View dividerPremium, View dividerRewards, CoordinatorLayout coordinator,
      TextView titleText, TextView countText, Toolbar toolbar) {
    // Tells the base class that this binding watches no observable local fields, so only the bound
    // item triggers rebinds.
    super(_bindingComponent, _root, 0);
    this.dividerPremium = dividerPremium;
    this.dividerRewards = dividerRewards;
    this.coordinator = coordinator;
    this.titleText = titleText;
    this.countText = countText;
    this.toolbar = toolbar;
  }

  public abstract void setItem(@Nullable FeedbackViewModel item);
}
