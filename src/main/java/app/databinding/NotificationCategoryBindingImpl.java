/*
 * Writes a notification category into its row: setCategory stores the object, sets dirty bit 0x1
 * and requests a rebind, and executeBindings copies the category's name into the title and its
 * toggle status into the switch. invalidateAll sets bit 0x2 instead, and either bit causes both
 * views to be rewritten. The dirty mask is shared under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory;
import com.google.android.material.textview.MaterialTextView;

public final class NotificationCategoryBindingImpl extends NotificationCategoryBinding {

  public long mDirtyFlags = -1L;

  public NotificationCategoryBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, null));
  }

  private NotificationCategoryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objs) {
    // Slot 0 is the root ConstraintLayout, slot 1 the title and slot 2 the switch, as found by
    // mapBindings from the views' tags.
    super(bindingComponent, root, (SwitchCompat) objs[2], (MaterialTextView) objs[1]);
    // views
    ((ConstraintLayout) objs[0]).setTag(null);
    this.notificationSwitch.setTag(null);
    this.notificationTitle.setTag(null);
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
    // 2 is the category's variable id and matches the id sent by notifyPropertyChanged in
    // setCategory.
    if (2 == variableId) {
      setCategory((NotificationCategory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCategory(@Nullable NotificationCategory Category) {
    this.category = Category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
    // The mask is copied and cleared in one locked step, so a setCategory racing with this pass
    // leaves its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    java.lang.String categoryName = null;
    NotificationCategory category = this.category;
    boolean categoryToggleStatus = false;

    // Example: after setCategory(null) the mask is 0x1 and 0x1 & 0x3 is non-zero, so the title
    // gets null and the switch is set unchecked from the default false.
    if ((dirtyFlags & 0x3L) != 0 && category != null) {
      categoryName = category.name;
      categoryToggleStatus = category.toggleStatus;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // read category.toggleStatus
        CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, categoryToggleStatus);
        // read category.name
        TextViewBindingAdapter.setText(this.notificationTitle, categoryName);
    }
  }
}
