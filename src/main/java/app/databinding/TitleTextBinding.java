/*
 * Binds a single text view to a title string; the subclass implements setTitle and writes the
 * string into the view during its binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
  @Bindable
  public String title;

  @NonNull
  public final TextView titleView;

  public TitleTextBinding(Object _bindingComponent, View _root, TextView titleView) {
    // No local fields are observed.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new TitleTextBindingImpl(inflater.inflate(com.bhaskar.divyamarathi.R.layout.title_text, parent, attachToParent), null);
  }
}
