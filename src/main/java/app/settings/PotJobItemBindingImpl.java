/*
 * Binds a post-job menu row so a tap on its ConstraintLayout root forwards an action to the
 * current ProfileViewModel2. The constructor maps four slots and keeps the root and the "new"
 * tag text. It creates one ClickCallback and calls invalidateAll to schedule executeBindings,
 * which attaches it. dirtyFlags is guarded by the instance lock throughout, and onClick reads
 * mItem on each tap.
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

public final class PotJobItemBindingImpl extends PotJobItemBinding implements ClickCallback.ClickHandler {

  /**
   * Slot 0 is the tagged root; slots 1 to 3 are the title, the new tag and the icon found by these
   * ids.
   */
  @Nullable
  public static final SparseIntArray idToIndex = new SparseIntArray();
  static {
    idToIndex.put(R.id.text_pot_job_item_title, 1);
    idToIndex.put(R.id.text_new_tag, 2);
    idToIndex.put(R.id.image_post_job_icon, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final ClickCallback clickListener;

  // bit 0: item changed, bit 1: click listener still to be bound
  public long dirtyFlags = -1;

  public PotJobItemBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idToIndex));
  }

  private PotJobItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, text_new_tag, becomes newTag. The title and the icon are not kept.
    super(root, (TextView) bindings[2], bindingComponent);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets the library look this binding up from its root view.
    setRootTag(root);
    this.clickListener = new ClickCallback(this, 1);
    // Must follow the listener's creation, because the scheduled pass attaches clickListener.
    invalidateAll();
  }

  /**
   * Sets exactly bit 1 so the listener is attached again on the next pass.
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
   * Only variable id 16 is accepted; every other id returns false.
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
   * Records the item, sets bit 0 under the lock, notifies property 16 and requests a pass.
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
   * Swaps the flags to zero under the lock, so a setItem that comes in during the pass gets a
   * later pass. Only bit 1 attaches the listener.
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
   * A tap calls handleAction(16) on the current item, whatever callbackId is, and does nothing
   * while the item is null.
   */
  @Override
  public final void onClick(int callbackId, View callbackView) {
    ProfileViewModel2 item = mItem;
    boolean itemJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.handleAction(16);
    }
  }
}
