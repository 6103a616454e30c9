/*
 * Declares the single title-like TextView and the ProfileViewModel2 variable of a bookmark menu
 * row. The subclass binds these and routes row taps to the model.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import profile.ui.ProfileViewModel2;

public abstract class BookmarkItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView indicator;

  /**
   * Read at tap time by the subclass, and null until setItem is called.
   */
  @Bindable
  public ProfileViewModel2 mItem;

  /**
   * Passes zero observable local fields to the base class.
   */
  public BookmarkItemBinding(View _root, TextView indicator, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.indicator = indicator;
  }

  public abstract void setItem(@Nullable ProfileViewModel2 item);
}
