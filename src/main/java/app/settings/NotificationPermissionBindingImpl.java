/*
 * Binds a notification-permission menu row and sends a tap on its ConstraintLayout root to the
 * current ProfileViewModel2. mapBindings fills three slots. The root and the alert icon are
 * kept, and a ClickCallback is created. invalidateAll then flags the listener so that
 * executeBindings attaches it. All dirtyFlags access takes the instance lock, and onClick looks up
 * mItem when the tap happens.
 */
package app.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bhaskar.divyamarathi.R;

import callback.ClickCallback;
import profile.ui.ProfileViewModel2;

public final class NotificationPermissionBindingImpl extends NotificationPermissionBinding implements ClickCallback.ClickHandler {

  /**
   * Slot 0 is the tagged root; slots 1 and 2 are the title and the alert icon found by id.
   */
  @Nullable
  public static final SparseIntArray idToIndex = new SparseIntArray();
  static {
    idToIndex.put(R.id.text_notification_item_title, 1);
    idToIndex.put(R.id.iv_notification_permission_alert, 2);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final ClickCallback clickListener;

  // bit 0: item changed, bit 1: click listener still to be bound
  public long dirtyFlags = -1;

  public NotificationPermissionBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Three slots cover indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idToIndex));
  }

  private NotificationPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes the icon field. The title text at slot 1 is not kept.
    super(bindingComponent, root, (ImageView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding on the root view so the library can return it from that view.
    setRootTag(root);
    this.clickListener = new ClickCallback(this, 1);
    // Placed after the listener is created, since the scheduled pass attaches it.
    invalidateAll();
  }

  /**
   * Resets the flags to bit 1 alone so the next pass reattaches the listener.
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
   * Handles only variable id 16 and reports false for every other id.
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
   * Sets bit 0 under the lock, then notifies property 16 and schedules a pass.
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
   * Takes and zeroes the flags atomically, so a change that comes in mid-pass triggers another
   * pass. Only bit 1 causes work here.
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
   * Whatever callbackId is, a tap calls handleAction(7) on the item current at that moment. A null
   * item makes the tap do nothing.
   */
  @Override
  public final void onClick(int callbackId, View callbackView) {
    ProfileViewModel2 item = mItem;
    boolean itemJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.handleAction(7);
    }
  }
}
