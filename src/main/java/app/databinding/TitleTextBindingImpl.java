/*
 * Shows a title string in a layout whose root is the text view itself: setTitle stores the string,
 * sets bit 0x1 and requests a rebind, invalidateAll sets bit 0x2, and executeBindings writes the
 * string whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleTextBindingImpl extends TitleTextBinding {

  public long mDirtyFlags = -1L;

  public TitleTextBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // With one slot, the root is the only view, so slot 0 is the TextView.
    super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    // views
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the mask under the lock keeps a concurrent setTitle from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    java.lang.String title = this.title;

    // 0x3 covers a new title or a full refresh; a null title is passed through and leaves the view
    // empty.
    if ((dirtyFlags & 0x3L) != 0) {
      // read title
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
}
