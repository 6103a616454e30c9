/*
 * Declares the single title-like TextView and the ProfileMenuViewModel variable of a bookmark menu
 * row. The subclass binds these and routes row taps to the model.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import profile.ProfileMenuViewModel;

public abstract class BookmarkItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView;

  /**
   * Read at tap time by the subclass, and null until setItem is called.
   */
  @Bindable
  public ProfileMenuViewModel mItem;

  /**
   * Passes zero observable local fields to the base class.
   */
  public BookmarkItemBinding(View _root, TextView textView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable ProfileMenuViewModel item);
}
