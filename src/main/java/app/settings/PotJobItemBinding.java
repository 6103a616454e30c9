/*
 * Declares the "new" tag TextView and the ProfileViewModel2 variable of a post-job menu row,
 * bound and wired to taps by a subclass.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import profile.ui.ProfileViewModel2;

public abstract class PotJobItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView textNewTag;

  /**
   * May be null before setItem; the subclass reads it at tap time.
   */
  @Bindable
  public ProfileViewModel2 mItem;

  /**
   * Zero observable local fields are registered with the base class.
   */
  public PotJobItemBinding(View _root, TextView textNewTag, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.textNewTag = textNewTag;
  }

  public abstract void setItem(@Nullable ProfileViewModel2 item);
}
