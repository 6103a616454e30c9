/*
 * Binds a bookmark menu row so that a tap anywhere on its ConstraintLayout root reaches the
 * current ProfileViewModel2. The constructor maps four view slots and keeps the root and one
 * text view. It then creates a single ClickCallback and calls invalidateAll so that
 * executeBindings attaches it. dirtyFlags is read and written only under the instance lock, and
 * onClick reads mItem afresh on every tap.
 */
package app.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bhaskar.divyamarathi.R;

import callback.ClickCallback;
import profile.ui.ProfileViewModel2;

public final class BookmarkItemBindingImpl extends BookmarkItemBinding implements ClickCallback.ClickHandler {

  /**
   * Slot 0 holds the root and is filled by tag; slots 1 to 3 are found by these ids.
   */
  @Nullable
  public static final SparseIntArray idToIndex = new SparseIntArray();
  static {
    idToIndex.put(R.id.text_bookmark_item_title, 1);
    idToIndex.put(R.id.text_bookmark_count, 2);
    idToIndex.put(R.id.image_bookmark_icon, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final ClickCallback clickListener;

  // bit 0: item changed, bit 1: click listener still to be bound
  public long dirtyFlags = -1;

  public BookmarkItemBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idToIndex));
  }

  private BookmarkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, the bookmark count text, becomes textView. The title at slot 1 and the icon at slot
    // 3 are not kept.
    super(root, (TextView) bindings[2], bindingComponent);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets the data binding library find this binding again from its root view.
    setRootTag(root);
    this.clickListener = new ClickCallback(this, 1);
    // Runs after clickListener is created, because the pass it schedules attaches that listener.
    invalidateAll();
  }

  /**
   * Leaves only bit 1 set, so the next pass reattaches the row listener.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts only variable id 16, casting the value to ProfileViewModel2. Any other id returns
   * false.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      setItem((ProfileViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks bit 0, notifies observers of property 16, and schedules a pass.
   */
  @Override
  public final void setItem(@Nullable ProfileViewModel2 Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears the flags inside the lock before acting, so an update that arrives during the pass is
   * kept for the next pass. The listener goes on the root only when bit 1 is set.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }

  /**
   * There is only one listener, so callbackId is ignored. A tap on the row calls handleAction(15)
   * on the item, or does nothing if no item is set.
   */
  @Override
  public final void onClick(int callbackId, View callbackView) {
    ProfileViewModel2 item = mItem;
    boolean itemJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.handleAction(15);
    }
  }
}
