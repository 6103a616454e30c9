/*
 * Finds the prompt's views by resource id and hands them to the base class; since the layout binds
 * no variables, each binding pass only clears the dirty mask. The constructor and invalidateAll
 * still request a rebind, so the binding follows the usual pending-bindings cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class PermissionNudgeBindingImpl extends PermissionNudgeBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array filled by mapBindings; slot 0 is left for the
    // root layout, and the guideline's slot 6 has no field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.skip_button, 1);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.img_allow_notification, 2);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.text_view_title, 3);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.text_view_sub_title, 4);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.btn_continue, 5);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.guideline, 6);
  }

  public long mDirtyFlags = -1L;

  public PermissionNudgeBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Seven slots: the root plus the six mapped ids.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PermissionNudgeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objs) {
    super(bindingComponent, root, (MaterialButton) objs[5], (ImageView) objs[2], (TextView) objs[1], (TextView) objs[4]);
    // views
    ((ConstraintLayout) objs[0]).setTag(null);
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
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is written to the views; clearing the mask makes hasPendingBindings return false
    // until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
